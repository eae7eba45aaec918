/*
 * A CompletableBatch typed to NewsletterAgreementParam that declares no members of its own.
 */
package app.usecase

import app.batch.CompletableBatch

interface SearchResultsSource : CompletableBatch<NewsletterAgreementParam>
