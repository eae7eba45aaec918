package app.usecase

/**
 * An audiobook's id, as the API and the media URLs carry it.
 */
typealias AudiobookId = String
