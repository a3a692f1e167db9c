/*
 * Observer that turns BaseVm load states into paged updates of a BaseQuickAdapter.
 */
package cn.torrivex.id_photo.base.vm

import android.content.Context
import androidx.lifecycle.Observer
import cn.torrivex.id_photo.util.showToast
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Fills adapter when a list request succeeds and toasts a failure's message. The lambdas are read
 * on every state change, so they see the current values: page 1 replaces the adapter's data, a
 * later page is appended, and the next page to ask for is handed to setRequestPage. A null list
 * (not loaded yet) leaves the adapter as it is.
 */
class ListObserver<T>(
    private val adapter: BaseQuickAdapter<T, *>,
    private val context: Context,
    private val getListLiveDataValue: () -> List<T>?,
    private val getRequestPage: () -> Int,
    private val setRequestPage: (Int) -> Unit,
) : Observer<LoadState> {
    override fun onChanged(state: LoadState) {
        when (state) {
            is LoadState.Success -> {
                // A Success with no list yet returns before the page counter is touched, so the
                // next request still asks for the same page.
                val list = getListLiveDataValue() ?: return
                val page = getRequestPage()
                // For example, page 1 replaces the data and sets the next page to 2, while page 2
                // appends and sets it to 3. An empty later page still moves the counter on.
                if (page == 1) {
                    adapter.setList(list)
                } else {
                    adapter.addData(list)
                }
                setRequestPage(page + 1)
            }
            is LoadState.Error -> showToast(context, state.message.toString())
            is LoadState.Loading -> {}
        }
    }
}
