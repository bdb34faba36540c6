package app.controller

/**
 * NoOpDialogClickListener
 * 의미: 다이얼로그의 버튼 클릭 리스너로, 버튼을 눌러도 어떠한 동작도 수행하지 않습니다.
 */
class NoOpDialogClickListener : android.content.DialogInterface.OnClickListener {
    /**
     * Lets the negative button just dismiss the dialog without side effects.
     */
    override fun onClick(di: android.content.DialogInterface?, i: Int) {}
}
