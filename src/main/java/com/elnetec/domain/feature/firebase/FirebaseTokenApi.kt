/*
 * Marks the Firebase token sender as a lifecycle-driven component.
 */
package com.elnetec.domain.feature.firebase

import app.lifecycle.LifecycleBase

interface FirebaseTokenApi : LifecycleBase
