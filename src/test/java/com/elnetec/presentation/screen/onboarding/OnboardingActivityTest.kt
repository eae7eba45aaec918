/*
 * Starts the onboarding from the Navigator's intent and presses next once per page until it
 * reaches the last step. There it checks the button text, then presses once more. The intent that
 * starts next must carry container args naming the register screen.
 */
package com.elnetec.presentation.screen.onboarding

import app.navigation.Navigator
import com.elnetec.AppStart
import com.elnetec.ReleaseApp
import com.elnetec.presentation.common.enums.ScreenId
import com.elnetec.presentation.screen.ScreenFlow
import com.elnetec.presentation.screen.container.ContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The onboarding pager walks its steps, and the last one leads on to creating an account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnboardingActivityTest {
    private val start = AppStart()

    @After
    fun tearDown() = start.close()

    @Test
    fun walksTheStepsAndOpensRegistration() {
        val onboarding = ScreenFlow.start(Navigator.create(start.app).onboardingIntent(), OnboardingActivity::class.java)
        val binding = onboarding.inflateBinding()

        // With N steps the pager shows pages 0 to N-1, so N-1 clicks reach the last page; for
        // example, 4 steps take 3 clicks, landing on pages 1, 2 and 3.
        repeat(OnboardingStep.values().size - 1) { page ->
            binding.nextButton.performClick()
            ScreenFlow.waitUntil { binding.viewPager.currentItem == page + 1 }
        }
        // The last step's own label is checked before the final click, which leaves the pager.
        assertEquals(onboarding.getString(OnboardingStep.values().last().buttonResId), binding.nextButton.text.toString())
        binding.nextButton.performClick()

        val next = ScreenFlow.nextStarted()
        // The args travel under the "ACTIVITY_ARGS" extra, and their fragmentType names the screen
        // the container will show.
        assertEquals(ScreenId.REGISTER, next.getParcelableExtra<ContainerActivity.Args>("ACTIVITY_ARGS")!!.fragmentType)
    }
}
