package app.home

/**
 * What the home screen shows: the legacy home sections (OldHomePresModel) or the screen sections
 * of the new home (NewHomePresModel), depending on the home version.
 */
interface HomePresModel
