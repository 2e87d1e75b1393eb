package app

/**
 * Declares no members; being an object, it has exactly one instance.
 */
public object PlayerStateZoom
