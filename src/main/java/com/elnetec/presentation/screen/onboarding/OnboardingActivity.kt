/*
 * Hosts onboarding as a ViewPager2 with one page per OnboardingStep, in enum order. Next, skip and
 * page-change events go to the presenter along with the current page index. The presenter replies
 * through OnboardingView: goToNextPage advances the pager, and showStep sets the button text. Back
 * moves one page back and leaves the activity only from the first page. The step indicator follows
 * both the pager and the adapter, and each page's image gets a parallax transform.
 */
package com.elnetec.presentation.screen.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnetec.R
import com.elnetec.databinding.ActivityOnboardingBinding
import com.elnetec.databinding.ViewOnboardingStepBinding
import app.ext.applyTopInsetMargin
import app.ext.getDimensionPixels
import app.ext.getDrawableCompat
import app.ext.setTextSizeRes
import javax.inject.Inject
import ui.parallax.ParallaxPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.jakewharton.rxbinding3.view.clicks

class OnboardingActivity : OnboardingBaseActivity<OnboardingView, OnboardingPresenter>(),
    OnboardingView {

    override fun createPresenter(): OnboardingPresenter = lazyPresenter.get()

    @Inject
    lateinit var lazyPresenter: dagger.Lazy<OnboardingPresenter>

    /**
     * The binding is inflated on first access without synchronization, so it must only be touched
     * on the main thread. inflateBinding hands the same instance to the base class.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOnboardingBinding.inflate(layoutInflater)
    }

    override fun inflateBinding() = binding

    /**
     * Holds a fixed list of steps, and each adapter position indexes straight into it.
     */
    class StepsAdapter(private val steps: List<OnboardingStep>) : RecyclerView.Adapter<StepsAdapter.StepViewHolder>() {

        class StepViewHolder(val binding: ViewOnboardingStepBinding) : RecyclerView.ViewHolder(binding.rootContainer)

        override fun getItemCount() = steps.size

        /**
         * Binds the image, title text, title size and subtitle from the step's resource ids. The
         * button text is set separately by showStep when a page is selected.
         */
        override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
            val step = steps[position]
            with (holder) {
                binding.image.setImageDrawable(itemView.context.getDrawableCompat(step.imageResId))
                binding.titleLabel.setText(itemView.context.getString(step.titleResId))
                binding.titleLabel.setTextSizeRes(step.titleSizeResId)
                binding.subtitleLabel.setText(itemView.context.getString(step.subtitleResId))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
            // attachToParent is false because RecyclerView attaches the holder's view itself.
            val binding = ViewOnboardingStepBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return StepViewHolder(binding)
        }
    }

    override fun goToNextPage() {
        // Changing currentItem fires onPageSelected. That makes the presenter call showStep for
        // the new page, so the button text follows.
        binding.viewPager.currentItem += 1
    }

    override fun showStep(step: OnboardingStep) {
        binding.nextButton.setText(getString(step.buttonResId))
    }

    /**
     * For example, on page 2 back selects page 1, while on page 0 it falls through to the default
     * back handling.
     */
    override fun onBackPressed() {
        val previousStep = binding.viewPager.currentItem
        if (previousStep == 0) {
            super.onBackPressed()
        } else {
            binding.viewPager.currentItem = previousStep - 1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            subscribeSingleSuccess(nextButton.clicks()) { _ ->
                onNextClicked()
            }
            subscribeSingleSuccess(skipButton.clicks()) {_ ->
                onSkipClicked()
            }

            val viewsPager = this@with.viewPager
            // The pages come from OnboardingStep.values() in declaration order. The presenter
            // indexes the same array by position, so page index and enum ordinal always agree.
            val steps = OnboardingStep.values().asList()
            val adapter = StepsAdapter(steps)
            val pageTransformer = ParallaxPageTransformer()
                .addViewInfo(ParallaxPageTransformer.ParallaxViewInfo(R.id.image, -1.85f, 1.85f))
            viewsPager.adapter = adapter

            viewsPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) = this@OnboardingActivity.onPageSelected(position)
            })

            viewsPager.setPageTransformer(pageTransformer)

            stepIndicator.setViewPager(viewsPager)
            // The data observer keeps the indicator in step with changes in the adapter's item
            // count.
            adapter.registerAdapterDataObserver(stepIndicator.adapterDataObserver)

            logoImage.applyTopInsetMargin(getDimensionPixels(R.dimen.space_medium))

        }

        // savedInstanceState is non-null only when the activity is recreated, so the presenter
        // logs the onboarding view only on first creation.
        presenter.onViewAttached(this, savedInstanceState != null)
    }

    private fun onNextClicked() {
        // Only the current page index is passed, and the presenter maps it to a step.
        presenter.onNextPressed(binding.viewPager.currentItem)
    }

    private fun onSkipClicked() {
        presenter.onSkipPressed(binding.viewPager.currentItem)
    }

    private fun onPageSelected(position: Int) {
        presenter.onPageChanged(position)
    }
}
