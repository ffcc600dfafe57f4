/*
 * Checks the typed feedback and, if any is left after trimming, hands it to another app through a
 * share chooser.
 */
package com.lansadex.module_setting

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_setting.databinding.SettingActivityFeedbackBinding

/** Feedback: the app has no server, so a message is handed on with a send intent. */
@Route(path = "/setting/route/FEEDBACK_PAGE")
class FeedbackActivity : BaseActivity<BaseViewModel, SettingActivityFeedbackBinding>(SettingActivityFeedbackBinding::inflate) {
    override fun initView() {
        setTopView(binding.titleBar)
        binding.tvSubmit.setOnClickListener {
            val message = binding.etMessage.text.toString().trim()
            // Because the text is trimmed first, input made only of spaces or line breaks counts
            // as empty and only shows the toast.
            if (message.isEmpty()) {
                showToast("请输入反馈内容")
                return@setOnClickListener
            }
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message)
            // The send intent names no target, so the chooser lets the user pick the sending app
            // each time.
            startActivity(Intent.createChooser(send, "发送反馈"))
        }
    }
}
