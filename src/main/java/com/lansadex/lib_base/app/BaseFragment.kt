/*
 * Base for fragments, parallel to BaseActivity. The binding is inflated in onCreateView and
 * initView runs from onViewCreated, so the view exists by then. It also defines the top-level
 * toast and status-bar helpers that both bases call. These helpers add the status bar height from
 * BarUtils to the view's current margin or padding.
 */
package com.lansadex.lib_base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch


internal fun toast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

/**
 * Only views whose layout params carry margins are moved; others are left as they are. Each call
 * adds the status bar height again.
 */
internal fun addStatusBarMargin(view: View) {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.topMargin += BarUtils.getStatusBarHeight()
        view.layoutParams = it
    }
}

internal fun addStatusBarPadding(view: View) =
    view.setPadding(view.paddingLeft, view.paddingTop + BarUtils.getStatusBarHeight(), view.paddingRight, view.paddingBottom)

/**
 * Fragment base: inflates its binding, creates its view model (BaseViewModel when no class is
 * given) and runs initView once the view exists.
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    private val modelClass: Class<VM>? = null
) : Fragment(), DialogHost {

    lateinit var binding: VB

    @Suppress("UNCHECKED_CAST")
    val model: VM by lazy {
        ViewModelProvider(this).get(modelClass ?: BaseViewModel::class.java as Class<VM>)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // false because the fragment manager attaches the root to the container itself.
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    abstract fun initView()

    /** Moves the view below the status bar, which the screen draws behind. */
    fun setTopView(view: View) = addStatusBarMargin(view)

    fun setRootStatusBarPadding() = addStatusBarPadding(binding.root)

    fun initInformationFlowAd(container: FrameLayout) = loadInformationFlowAd(this, container)

    // The extension compiles to a member taking one FrameLayout, the same JVM signature as the
    // method above, so it needs its own JVM name.
    @JvmName("initInformationFlowAdOf")
    fun FrameLayout.initInformationFlowAd() = initInformationFlowAd(this)

    // requireContext throws if the fragment is not attached, so this only works between attach and
    // detach.
    fun showToast(message: String) = toast(requireContext(), message)

    // Runs in the fragment's own lifecycleScope, not the view's, so it can outlive a destroyed
    // view.
    fun launchMain(block: suspend CoroutineScope.() -> Unit) = lifecycleScope.launch(Dispatchers.Main, block = block)
}
