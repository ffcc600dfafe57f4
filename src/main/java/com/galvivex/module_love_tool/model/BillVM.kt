package com.galvivex.module_love_tool.model

import android.app.Application
import com.galvivex.module_love_tool.room.BillBean
import com.galvivex.module_love_tool.room.LoveToolDatabase
import com.lansadex.lib_base.app.BaseViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The bills of LoveBillFragment. Callbacks run on the main thread until the view model is cleared. */
class BillVM(application: Application) : BaseViewModel(application) {

    private val scope = MainScope()

    private val dao = LoveToolDatabase.get().billDao()

    /** Day queries answer in the order they were asked, so a row shows its latest bind's bills. */
    private val dayOrder = Mutex()

    /** One bill per day of the month ("yyyy年MM月"), newest day first; called again whenever the bills change. */
    fun getBillByYearMonth(month: String, callback: (List<BillBean>) -> Unit) {
        scope.launch { dao.daysOfMonth(month).collect { callback(it) } }
    }

    /** The bills of one day ("yyyy年MM月dd日"), once. */
    fun getBillByDate(date: String, callback: (List<BillBean>) -> Unit) {
        scope.launch { dayOrder.withLock { callback(dao.byDate(date)) } }
    }

    /** All bills of the month; called again whenever the bills change. */
    fun getAllBillBeanByMonth(month: String, callback: (List<BillBean>) -> Unit) {
        scope.launch { dao.byMonth(month).collect { callback(it) } }
    }

    override fun onCleared() = scope.cancel()
}
