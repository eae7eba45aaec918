/*
 * Holds the set of languages, each with its checked flag, for the languages screen.
 */
package app.languages

class LanguagesPresModel(val contentLangsAndCheckStates: Set<ContentLangAndCheckState>)
