/*
 * Names a CompletableBatch typed with ContactSupportParam, adding no members.
 */
package app.usecase

import app.batch.CompletableBatch

interface ActivationMethodsSource : CompletableBatch<ContactSupportParam>
