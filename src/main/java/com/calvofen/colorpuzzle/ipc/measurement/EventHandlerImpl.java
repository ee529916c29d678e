/*
 * Concrete event handler stub whose transaction handling all comes from EventHandlerStub.
 */
package com.calvofen.colorpuzzle.ipc.measurement;

public final class EventHandlerImpl extends EventHandlerStub {
}
