/*
 * Works as a function from Intent to Intent that adds the given bill, serialized to a JSON string,
 * under the edit_bill extra.
 */
package com.galvivex.module_love_tool.ui

import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.galvivex.module_love_tool.room.BillBean

internal class EditBillIntentBuilder(val bill: BillBean) : (Intent) -> Intent {
    override fun invoke(activityIntent: Intent): Intent {
        return activityIntent.putExtra("edit_bill",GsonUtils.toJson(bill))
    }
}
