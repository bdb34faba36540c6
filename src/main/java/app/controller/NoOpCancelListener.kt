package app.controller

/**
 * NoOpCancelListener
 * 의미: 다이얼로그가 취소될 때 아무 이벤트도 처리하지 않는 리스너입니다.
 */
class NoOpCancelListener : android.content.DialogInterface.OnCancelListener {
    /**
     * Cancelling by back or outside tap only dismisses the dialog.
     */
    override fun onCancel(di: android.content.DialogInterface?) {}
}
