package coroutines

/**
 * Marker interface; it declares no members of its own.
 */
public interface ContextMarker: Job
