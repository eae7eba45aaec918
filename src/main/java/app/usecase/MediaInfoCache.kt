/*
 * Provides a HomeVersion result; this declares no other members.
 */
package app.usecase

import app.batch.ResultProvider

interface MediaInfoCache : ResultProvider<HomeVersion>
