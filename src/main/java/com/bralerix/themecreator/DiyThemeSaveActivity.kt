/*
 * Runs the last step of building a custom keyboard theme: it shows a styled keyboard preview,
 * unlocks saving through a rewarded ad, then saves and applies the theme. onCreate wires click
 * handlers, restyles the preview keys, subscribes observers to the view model's LiveData and
 * starts ad loads. A tap on the ad area calls unlockWithRewardedAd, which works only while the
 * save step is PURCHASE. On reward, adListener saves the theme into viewModel.savedTheme and moves
 * the step to APPLY. The apply button and applyLauncher read that saved theme, so applying has an
 * effect only after a reward.
 */
package com.bralerix.themecreator

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import extensions.ActivityResultHelper
import adlistener.RewardedAdListener
import ads.AdManager
import com.bralerix.event.app.EventTracker as EventLogger
import base.BindingActivity
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.ikeyboard.theme.galaxy.heart.panda.R
import com.bralerix.event.app.EventTracker as AppEventReporter
import com.bralerix.plugin.manager.App
import com.bralerix.event.app.EventTracker.EventParams as EventExtras
import creator.ThemeCreatorViewModel
import creator.ThemeSaveStep
import databinding.DiyThemeSaveBinding
import download.DownloadProgressObserver
import download.DownloadStatusObserver
import download.PercentObserver
import factory.ThemeCreatorViewModelFactory
import preview.ThemePreviewHolder
import progress.LoadingObserver
import progress.ProgressObserver
import progress.PromotionObserver
import routing.Router
import service.ServiceLocator
import service.ServiceType
import settings.KeyboardSettings
import sound.SoundFactory
import soundplayer.SoundManager
import theme.ThemeManager
import themeobserver.ThemeObserver
import themeobserver.ThemeStateObserver
import ui.themesave.SaveErrorObserver
import permission.PermissionUtils
import themesave.SaveResultObserver
import themesave.SaveStateObserver
import themesave.ThemeSaveConfig
import views.gone
import views.visible

/**
 * Handles its own view clicks and preview callbacks; of the preview callbacks, only onNavigateBack
 * does anything.
 */
class DiyThemeSaveActivity : BindingActivity<DiyThemeSaveBinding>(), View.OnClickListener,
    ThemePreviewHolder.PreviewListener {

    companion object {
        const val REQUEST_CODE_UNUSED = 1
    }

    /**
     * Assigned in onCreate, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPreviewHolder: ThemePreviewHolder

    override fun onPreviewOpacityChanged(
        kbOpacity: Float,
        moreReverse: Boolean
    ) {
    }

    override fun onPreviewTypeChanged(typePreview: Int) {
    }

    override fun onPreviewLoaded() {
    }

    override fun onPreviewError(statusCode: Int) {
    }

    override fun onNavigateBack() {
        Router.back(this)
    }

    override fun getScreenName(): String {
        return "DiyThemeSaveActivity"
    }

    override fun createBinding(): DiyThemeSaveBinding {
        // Inflated with a null parent and attachToRoot false, so the root view's own layout params
        // are left for the base class to use.
        return DiyThemeSaveBinding.bind(layoutInflater.inflate(R.layout.activity_diy_theme_save, null, false))
    }

    /**
     * Built lazily by the factory from this activity's intent and the value 1, and kept for the
     * activity's lifetime, including across configuration changes.
     */
    private val viewModel by viewModels<ThemeCreatorViewModel> { ThemeCreatorViewModelFactory(intent, 1) }

    /**
     * Registered as a field so it exists before the activity starts, which the Activity Result API
     * requires. The callback ignores the result code and checks the keyboard setup again; it
     * applies the saved theme only when setup is no longer needed and a theme was saved.
     */
    private val applyLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (!PermissionUtils.needsKeyboardSetup(this)) {
            val theme = viewModel.savedTheme
            theme?.let {
                ThemeManager.Holder.instance.applyTheme(it)
                viewModel.applyingState.value = true
            }
        }
    }

    /**
     * Releases the view model and finishes without calling super, so any default back handling is
     * skipped.
     */
    override fun onBackPressed() {
        viewModel.release()
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_diy_theme_save_close -> {
                viewModel.release()
                finish()
            }
            R.id.tv_diy_theme_save_apply -> {
                // If the keyboard is not yet set up, the setup screen opens first, and
                // applyLauncher's callback finishes the apply when it returns.
                if (PermissionUtils.needsKeyboardSetup(this)) {
                    // The capacity of 3 matches the three tracking strings added below.
                    val extraBundle = Bundle(3).apply {
                        putString("name", "diy")
                        putString("key", "diy")
                        putString("source", "diy")
                    }
                    val intent = Intent(this, SetupKeyboardActivity::class.java)
                    intent.putExtra("extra_bundle", extraBundle)
                    ActivityResultHelper.launch(applyLauncher, intent)
                } else {
                    // When setup is already done, the theme is applied at once. apply_click is
                    // logged only on this branch, not when the user is sent to setup.
                    val theme = viewModel.savedTheme
                    theme?.let {
                        ThemeManager.Holder.instance.applyTheme(it)
                        viewModel.applyingState.value = true
                    }
                    roundClick("apply_click")
                }
            }
            // All three views lead to the same unlock flow.
            R.id.tvAdUnlock,R.id.bgAdView,R.id.theme_preview_layout->{
                unlockWithRewardedAd()
            }
        }
    }


    /**
     * Attached to the general_rewarded ad in onCreate and removed in onDestroy.
     */
    private val adListener = object : RewardedAdListener() {

        // Works on viewModel.theme, the theme being edited. If the theme has a sound, a sound
        // effect is built from it: on success it gets the current volume and sound is turned on,
        // and on failure the effect is cleared and sound is turned off. A theme without a sound
        // leaves the sound settings unchanged.
        override fun onRewarded(oid: String) {
            super.onRewarded(oid)
            val theme = viewModel.theme
            theme?.let {
                if (it.sound != null){
                    val bubbleSound = SoundFactory.create(it.sound)
                    val keyboardSettings = ServiceLocator.getService(ServiceType.SERVICE_SETTING) as KeyboardSettings
                    if (bubbleSound != null){
                        bubbleSound.setVolume(keyboardSettings.getSoundVolume())
                        SoundManager.getInstance().setSoundEffect(bubbleSound)
                        keyboardSettings.setSoundEnabled(true)
                    }else{
                        SoundManager.getInstance().setSoundEffect(null)
                        keyboardSettings.setSoundEnabled(false)
                    }
                }
                val manager = ThemeManager.Holder.instance
                // Sets savedTheme, which the apply paths read. Listeners are then notified and the
                // theme cache is refreshed, so other screens can see the new theme.
                viewModel.savedTheme = manager.saveCustomTheme(it)
                manager.notifyThemesChanged()
                manager.themeCache.refresh()
                theme.isSaved = true
                App.getInstance()
                //save event
                val params = AppEventReporter.EventParams()
                // Falls back to "own_pic" when no source was recorded for this save.
                val source = ThemeSaveConfig.source ?: "own_pic"
                params.bundle.putString("url", source)
                AppEventReporter.report("theme_customized_save", "success", "item", params)
                val buttonEffectItem = theme.buttonEffect
                if (buttonEffectItem != null) {
                    if (buttonEffectItem.type != 0) {
                        val id = buttonEffectItem.id
                        val bundle = Bundle()
                        bundle.putString("pkgName", App.getContext().packageName)
                        bundle.putString("themeVersion", "20180126")
                        bundle.putString("button_effect_id", id.toString())
                    }
                }
            }
            // Moves to APPLY even when viewModel.theme is null.
            viewModel.mutableSaveStep.value = ThemeSaveStep.APPLY
        }

        override fun onAdLoaded(oid: String) {
            updateAdUnlockViews()
        }
    }

    /**
     * Works only in the PURCHASE step; a null step also returns early, and neither early return
     * logs a click. If the ad is ready, it is shown. If not, a load is started and the views
     * switch to the loading state; onAdLoaded later restores them.
     */
    fun unlockWithRewardedAd() {
        val step = viewModel.saveStep.value ?: return
        if (step != ThemeSaveStep.PURCHASE) {
            return
        }
        val slot= "general_rewarded"
        if (AdManager.getAd(slot)?.isLoaded(null)==true) {
            AdManager.getAd(slot)?.show(this)
        } else {
            AdManager.loadAd(
                this,
                slot,
                null,
            )
            updateAdUnlockViews()
        }
        roundClick("unlock_click")
    }

    /**
     * Skipped while finishing, because a late ad callback could otherwise touch views of a closing
     * activity.
     */
    fun updateAdUnlockViews() {
        if (isFinishing) {
            return
        }
        requireBinding().let { binding ->
            // while the rewarded ad is loading, show the progress instead of the unlock label
            if (AdManager.getAd("general_rewarded")?.isLoading(null)==true) {
                binding.tvAdUnlock.gone()
                binding.bgAdView.visible()
                binding.loadingIV.visible()
            } else {
                binding.loadingIV.gone()
                binding.bgAdView.visible()
                binding.tvAdUnlock.visible()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = requireBinding()
        binding.ivDiyThemeSaveClose.setOnClickListener(this)
        binding.bgAdView.setOnClickListener(this)
        binding.tvAdUnlock.setOnClickListener(this)
        binding.tvDiyThemeSaveApply.setOnClickListener(this)
        binding.themePreviewLayout.setOnClickListener(this)
        // The preview is wrapped around the included layout's root view and the preview switch
        // button, with this activity as its listener.
        mPreviewHolder = ThemePreviewHolder(binding.themePreview.root as ViewGroup, binding.fabKeyboardPreviewSwitch, this) {
            val permission = PermissionUtils.needsKeyboardSetup(this)
        }
        // remove preview hide keyboard layout
        mPreviewHolder.previewHideKbLayout.root.visibility = View.GONE
        // Blur and opacity controls are hidden, while sound and text color controls stay visible
        // but disabled.
        mPreviewHolder.blurController.hide()
        mPreviewHolder.opacityController.hide()
        mPreviewHolder.soundController.disable()
        mPreviewHolder.textColorController.disable()
        // Each key gets this margin on both sides, so two neighbouring keys end up two margins
        // apart.
        val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.custom_keyboard_key_margin)
        for (view in mPreviewHolder.keys) {
            val layoutParams = view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.leftMargin = dimensionPixelSize
                layoutParams.rightMargin = dimensionPixelSize
            }
            // Assigning the params again makes the view request a new layout, so the changed
            // margins take effect.
            view.layoutParams = layoutParams
        }
        for (view in mPreviewHolder.functionKeys) {
            // Color 0 is fully transparent, which removes the function keys' own background.
            view.setBackgroundColor(0)
            val layoutParams = view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.leftMargin = dimensionPixelSize
                layoutParams.rightMargin = dimensionPixelSize
            }
            view.layoutParams = layoutParams
        }
        val spaceView = mPreviewHolder.space
        val spaceLayoutParams = spaceView.layoutParams
        if (spaceLayoutParams is ViewGroup.MarginLayoutParams) {
            spaceLayoutParams.leftMargin = dimensionPixelSize
            spaceLayoutParams.rightMargin = dimensionPixelSize
        }
        spaceView.layoutParams = spaceLayoutParams
        // Edge keys get a double margin on their outer side only, which matches the two-margin gap
        // between inner keys.
        for (view in mPreviewHolder.leftKeys) {
            view.setBackgroundColor(0)
            val layoutParams = view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.leftMargin = dimensionPixelSize * 2
            }
            view.layoutParams = layoutParams
        }
        for (view in mPreviewHolder.rightKeys) {
            view.setBackgroundColor(0)
            val layoutParams = view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.rightMargin = dimensionPixelSize * 2
            }
            view.layoutParams = layoutParams
        }
        for (view in mPreviewHolder.bottomKeys) {
            view.setBackgroundColor(0)
            val layoutParams = view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.bottomMargin = dimensionPixelSize * 2
            }
            view.layoutParams = layoutParams
        }
        // Each LiveData gets its own observer bound to this activity. The same observer classes
        // serve both save and apply, told apart by the second argument (1 or 0).
        viewModel.saveError.observe(this, SaveErrorObserver.INSTANCE)
        viewModel.saveStep.observe(this, ThemeObserver(this, 1))
        viewModel.themeState.observe(this, ThemeStateObserver(this, 1))
        viewModel.downloadStatus.observe(this, DownloadStatusObserver(this, 2))
        viewModel.downloadProgress.observe(this, DownloadProgressObserver(this, 2))
        viewModel.percent.observe(this, PercentObserver(this, 1))
        viewModel.promotion.observe(this, PromotionObserver(this, 3))
        viewModel.progress.observe(this, ProgressObserver(this, 2))
        viewModel.saveState.observe(this, SaveStateObserver(this, 1))
        viewModel.saveResult.observe(this, SaveResultObserver(this, 1))
        viewModel.applyState.observe(this, SaveStateObserver(this, 0))
        viewModel.applyResult.observe(this, SaveResultObserver(this, 0))
        viewModel.loading.observe(this, LoadingObserver(this, 2))

        //ad

        AdManager.showAd(binding.adContainer, "native3",null,this)
        AdManager.loadAd(this, "native3", null)
        AdManager.getAd("splash")?.show(this)

        // The listener is added before the load request, so this load's onAdLoaded can update the
        // unlock views.
        AdManager.getAd("general_rewarded")?.addListener(adListener)
        AdManager.loadAd(
            this,
            "general_rewarded",
            null,
        )

        // Logs the page view once for each onCreate, so recreating the activity logs it again.
        roundShow("show")

    }

    /**
     * roundShow and roundClick send the same event name and context-derived params; only the
     * element string differs.
     */
    private fun roundShow(eventElement:String) {
        val params = EventExtras.fromContext(App.getContext())
        EventLogger.logEvent(applicationContext, "diy_finish_page", eventElement,params)
    }

    private fun roundClick(element: String) {
        val params = EventExtras.fromContext(App.getContext())
        EventLogger.logEvent(
            applicationContext,
            "diy_finish_page",
            element,
            params
        )
    }

    override fun onDestroy() {
        // Removed before super so the ad manager stops calling back into a destroyed activity.
        AdManager.getAd("general_rewarded")?.removeListener(adListener)
        super.onDestroy()
    }

}
