/*
 * Lets the user pick a man's and a woman's star sign from one shared picker dialog, then requests
 * a pairing text for the two. isMan records which side the dialog is editing. The adapter's tap
 * handler and the dialog buttons write the chosen name into manStar or womenStar. The pairing
 * button needs both names set before it calls RequestAPIUtil, and it shows the returned content on
 * success.
 */
package com.galvivex.module_love_tool.tianxing

import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.galvivex.module_love_tool.R
import com.galvivex.module_love_tool.databinding.TxDialogStarBinding
import com.galvivex.module_love_tool.databinding.TxStarActivityStarPairingBinding
import com.cwenlv.module_tianxing_model.RequestAPIUtil
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class StarPairingActivity : BaseActivity<BaseViewModel, TxStarActivityStarPairingBinding>(
    TxStarActivityStarPairingBinding::inflate
) {
    /**
     * Holds the most recently built dialog; it is replaced on each open.
     */
    private var starDialog: CustomDialog? = null
    private val starAdapter by lazy { StarAdapter() }
    /**
     * Must be set before starDialog() is called, because both the row tap and the dialog buttons
     * read it to decide which side to write.
     */
    private var isMan = true            //选择男性星座
    /**
     * An empty string means no sign has been chosen for that side; the pairing button checks for
     * this before sending a request.
     */
    private var manStar = ""            //  选择的男性星座名称
    private var womenStar = ""          //  选择的女性星座名称

    override fun initView() {
        initInformationFlowAd(binding.ad)
        setTopView(binding.ivBack)
        initAdapter()
        binding.ivBack.setOnClickListener { finish() }
        binding.clChooseStarM.setOnClickListener {
            isMan = true
            starDialog()
        }
        binding.clChooseStarW.setOnClickListener {
            isMan = false
            starDialog()
        }
        binding.tvPairing.setOnClickListener {
            if (manStar == "") {
                showToast("请选择男生星座")
                return@setOnClickListener
            }
            if (womenStar == "") {
                showToast("请选择女生星座")
                return@setOnClickListener
            }
            showLoading()
            // The woman's sign is passed before the man's. Both callbacks stop the loading state,
            // and only success swaps the placeholder for the content block.
            RequestAPIUtil.getStarPairingBeans(lifecycleScope, womenStar, manStar,
                success = {
                    stopLoading()
                    binding.tvContentNo.hide()
                    binding.clContent.show()
                    binding.tvContent.text = it.content
                },
                failed = {
                    stopLoading()
                    showToast("星座匹配请求失败")
                }
            )
        }
    }

    private fun initAdapter() {
        starAdapter.setNewData(constellation)
        // Index 0 is highlighted at start; a tap or OK sets the sign of the side being picked.
        starAdapter.setSelectItem(0)
        // A tap writes the name at once, so with the man picker open, tapping 金牛座 sets manStar
        // before OK or Cancel is pressed.
        starAdapter.setOnClickListener {
            if (isMan) {
                manStar = it
            } else {
                womenStar = it
            }
        }
    }

    private fun starDialog() {
        // A new dialog is built on every open and dismissed on close; it reuses the same adapter and
        // its selection.
        starDialog = CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.tx_dialog_star) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = TxDialogStarBinding.bind(v)
                binding.rvStar.adapter = starAdapter
                binding.tvCancel.setOnClickListener {
                    dialog.dismiss()
                    // Cancel drops a row tapped in this picker: the side keeps the sign its label shows.
                    if (isMan) manStar = this@StarPairingActivity.binding.tvChooseStarM.text.toString()
                    else womenStar = this@StarPairingActivity.binding.tvChooseStarW.text.toString()
                }
                binding.tvOk.setOnClickListener {
                    dialog.dismiss()
                    // OK takes the highlighted row, tapped or not.
                    starAdapter.selectedItem?.let { if (isMan) manStar = it.second else womenStar = it.second }
                    // Resets the highlight to 白羊座 so the next picker, for either side, opens on
                    // index 0.
                    starAdapter.setSelectItem(0)
                    // Both labels are rewritten from the fields, so a side that has not been
                    // chosen yet shows empty text.
                    this@StarPairingActivity.binding.tvChooseStarM.text = manStar
                    this@StarPairingActivity.binding.tvChooseStarW.text = womenStar
                }
            }
        })
            .setMaskColor(Color.parseColor("#88000000"))
            .show()
    }
}
