package lib.base.kit.widget

import androidx.lifecycle.MutableLiveData

/** The app-wide loading flag: whether the shared loading dialog should be shown. */
object LoadingDialog2 {
    val showing = MutableLiveData(false)

    fun setShowing(show: Boolean) = showing.postValue(show)
    fun setVisible(show: Boolean) = setShowing(show)
    fun show(show: Boolean) = setShowing(show)
}
