/*
 * Base for activities that are generic over a view model and a ViewBinding. onCreate makes the
 * status bar transparent, inflates the binding through the constructor's function, sets it as
 * content and then calls initView. The view model is created lazily on first access to model.
 * Helpers for the status-bar offset, ads, toasts and main-thread coroutines forward to functions
 * shared with BaseFragment. DialogHost adds the loading and tip dialogs.
 */
package com.lansadex.lib_base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Activity base: inflates its binding, creates its view model (BaseViewModel when no class is
 * given) and then runs initView.
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB,
    private val modelClass: Class<VM>? = null
) : AppCompatActivity(), DialogHost {

    lateinit var binding: VB

    @Suppress("UNCHECKED_CAST")
    val model: VM by lazy {
        // With no modelClass, BaseViewModel itself is requested. The activity's default factory
        // can create it because it is an AndroidViewModel.
        ViewModelProvider(this).get(modelClass ?: BaseViewModel::class.java as Class<VM>)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.transparentStatusBar(this)
        // The binding is assigned before setContentView and initView, so subclasses can use it
        // from initView onward; reading it earlier throws.
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    abstract fun initView()

    /** Moves the view below the status bar, which the screen draws behind. */
    fun setTopView(view: View) = addStatusBarMargin(view)

    /**
     * The padding is added to the root's existing top padding, so calling this twice doubles it.
     */
    fun setRootStatusBarPadding() = addStatusBarPadding(binding.root)

    fun initInformationFlowAd(container: FrameLayout) = loadInformationFlowAd(this, container)

    fun showToast(message: String) = toast(this, message)

    /**
     * The coroutine is cancelled when the activity is destroyed, because it runs in
     * lifecycleScope.
     */
    fun launchMain(block: suspend CoroutineScope.() -> Unit) = lifecycleScope.launch(Dispatchers.Main, block = block)
}
