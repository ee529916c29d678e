/*
 * An abstract type with no members of its own, so it adds no state or behaviour.
 */
package lib.util.core.work.tracker;

public abstract class StateTracker {
}
