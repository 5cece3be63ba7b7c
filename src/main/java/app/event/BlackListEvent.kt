package app.event

/** The black list changed. */
class BlackListEvent
