/*
 * Lets the user pick a zodiac for the man and for the woman, then requests a pairing and shows one
 * matching description. The two choose buttons set isMan before opening the picker dialog, so one
 * shared dialog and adapter can write into either side. Each choice is kept twice, as the label
 * text and as the manZodiac or womenZodiac field, and the pairing button reads only the fields.
 * The request runs on lifecycleScope and reports back through a success or a failure callback.
 * Each callback first stops the loading indicator that the pairing button started.
 */
package com.galvivex.module_love_tool.tianxing

import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.galvivex.module_love_tool.R
import com.galvivex.module_love_tool.databinding.TxAnimalActivityZodiacPairingBinding
import com.galvivex.module_love_tool.databinding.TxDialogStarBinding
import com.cwenlv.module_tianxing_model.RequestAPIUtil
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class ZodiacPairingActivity :
    BaseActivity<BaseViewModel, TxAnimalActivityZodiacPairingBinding>(TxAnimalActivityZodiacPairingBinding::inflate) {


    /**
     * Holds the most recently built picker; each open replaces it with a new dialog.
     */
    private var starDialog: CustomDialog? = null


    private val starAdapter by lazy {
        StarAdapter()
    }

    /**
     * Tells the dialog callbacks which side to write into. It must be set before starDialog() is
     * called.
     */
    private var isMan = true

    /**
     * An empty string means no choice yet; the pairing button checks for exactly "".
     */
    private var manZodiac = ""
    private var womenZodiac = ""

    override fun initView() {

        initInformationFlowAd(binding.ad)

        setTopView(binding.ivBack)

        initAdapter()

        binding.ivBack.setOnClickListener { finish() }

        binding.clChooseZodiacM.setOnClickListener {
            isMan = true
            starDialog()
        }
        binding.clChooseZodiacW.setOnClickListener {
            isMan = false
            starDialog()
        }

        binding.tvPairing.setOnClickListener {
            if (manZodiac == "") {
                showToast("请选择男生生肖")
                return@setOnClickListener
            }
            if (womenZodiac == "") {
                showToast("请选择女生生肖")
                return@setOnClickListener
            }
            showLoading()
            // The woman's value goes first and the man's second. Each is the single character at
            // index 2 of the stored text, so any stored choice must be at least three characters
            // long.
            RequestAPIUtil.getZodiacPairingBeans(
                lifecycleScope,
                womenZodiac.substring(2, 3),
                manZodiac.substring(2, 3),
                {
                    stopLoading()
                    binding.tvContentNo.hide()
                    binding.clContent.show()
                    // Show the first description that mentions the woman's zodiac
                    if (it.fcontent1.contains("女" + womenZodiac.substring(2, 3))) {
                        // substringAfter keeps the text after the first full-width colon. If the
                        // text has no such colon, the whole string is shown.
                        binding.tvContent.text = it.fcontent1.substringAfter("：")
                        return@getZodiacPairingBeans
                    }
                    // The fields are tried in a fixed order: fcontent1, mcontent, fcontent, then
                    // mcontent1. The first one containing 女 plus the woman's character wins.
                    if (it.mcontent.contains("女" + womenZodiac.substring(2, 3))) {
                        binding.tvContent.text = it.mcontent.substringAfter("：")
                        return@getZodiacPairingBeans
                    }
                    if (it.fcontent.contains("女" + womenZodiac.substring(2, 3))) {
                        binding.tvContent.text = it.fcontent.substringAfter("：")
                        return@getZodiacPairingBeans
                    }

                    if (it.mcontent1.contains("女" + womenZodiac.substring(2, 3))) {
                        binding.tvContent.text = it.mcontent1.substringAfter("：")
                        return@getZodiacPairingBeans
                    }
                    // Reached only when none of the four fields mentions the woman's character.
                    binding.tvContent.text = "无"

                },
                {
                    // On failure the previous result area stays as it was; only a toast is shown.
                    stopLoading()
                    showToast("生肖匹配请求失败")
                }
            )
        }
    }

    private fun initAdapter() {
        // The adapter gets its data once here, so each new dialog only attaches the existing
        // adapter.
        starAdapter.setNewData(zodiac)
    }

    /**
     * Builds a new dialog on each tap and dismisses it on close; every dialog reuses the same
     * adapter instance.
     */
    private fun starDialog() {
        // The dialog's own binding shadows the activity's, which is why the activity binding is
        // reached through this@ZodiacPairingActivity.
        starDialog = CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.tx_dialog_star) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = TxDialogStarBinding.bind(v)
                binding.rvStar.adapter = starAdapter
                binding.tvCancel.setOnClickListener {
                    // Cancel leaves the side being picked at the zodiac its label shows.
                    dialog.dismiss()
                    if (isMan) manZodiac = this@ZodiacPairingActivity.binding.tvChooseZodiacM.text.toString()
                    else womenZodiac = this@ZodiacPairingActivity.binding.tvChooseZodiacW.text.toString()
                }
                binding.tvOk.setOnClickListener {
                    // With no item selected yet, OK does nothing and the picker stays open.
                    val second = starAdapter.selectedItem?.second ?: return@setOnClickListener
                    if (isMan) {
                        manZodiac = second
                        this@ZodiacPairingActivity.binding.tvChooseZodiacM.text = second
                    } else {
                        womenZodiac = second
                        this@ZodiacPairingActivity.binding.tvChooseZodiacW.text = second
                    }
                    dialog.dismiss()
                }
            }

        }).setMaskColor(Color.parseColor("#88000000")).show()
    }
}
