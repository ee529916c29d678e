package app.event;

/**
 * The featured pictures have changed.
 */
public class FeatureItemUpdateEvent {
}
