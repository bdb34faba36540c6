package app.controller

import app.remote.UiAction

/**
 * ActionConfirmListener
 * 의미: 대화창 등에서 사용자 확인(Confirm) 버튼 클릭 시 선택된 UiAction을 전달하여 컨트롤러 상태를 변화시키는 리스너입니다.
 */
class ActionConfirmListener(
    private val controller: app.controller2.ControllerViewModel,
    private val item: UiAction,
) : android.content.DialogInterface.OnClickListener {
    override fun onClick(di: android.content.DialogInterface?, i: Int) {
        // The action captured at construction is dispatched unchanged; the clicked button and
        // dialog are ignored.
        controller.dispatch(item)
    }
}
