/*
 * Empty ListenerMarker implementation with no state or behavior of its own.
 */
package location.fused;

import locationapi.ListenerMarker;

public final class NoOpListener implements ListenerMarker {
}
