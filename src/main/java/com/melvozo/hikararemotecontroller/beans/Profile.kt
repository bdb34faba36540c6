/*
 * Describes a signed-in user as a Result. It can be built from an error, as a copy of another
 * Profile, or from a visitor or third-party login result. Only the constructors can set type and
 * userId, while name and avatar stay writable afterwards.
 */
package com.melvozo.hikararemotecontroller.beans

import com.melvozo.hikararemotecontroller.network.beans.Result
import com.melvozo.hikararemotecontroller.network.beans.ThirdPartyResult
import com.melvozo.hikararemotecontroller.network.beans.VisitorResult

class Profile : Result {
    enum class TYPE(val value: Int) {
        VISITOR(0),
        FACEBOOK(2),
        LINE(6),
        OTHER(-1)
    }

    /**
     * The platform numbering is separate from TYPE.value. LINE (6) gives 1, FACEBOOK (2) gives 2,
     * VISITOR (0) gives 3, and OTHER or a null type gives 0.
     */
    val platformCode
        get() = when (type) {
            TYPE.LINE -> 1
            TYPE.FACEBOOK -> 2
            TYPE.VISITOR -> 3
            else -> 0
        }

    var type: TYPE? = null
        private set
    var userId: String = ""
        private set

    var name: String = ""
    var avatar: Avatar? = null

    /**
     * An error profile leaves type null and userId empty, so its platformCode is 0.
     */
    constructor(err: Throwable) : super(err)

    constructor(_p: Profile) : super(_p.code, _p.message) {
        type = _p.type
        name = _p.name
        userId = _p.userId
        avatar = _p.avatar
    }

    constructor(_avatar: Avatar?, _r: VisitorResult) : super(_r.code, _r.message) {
        type = TYPE.VISITOR
        name = _r.getUserName()
        userId = _r.getId()
        avatar = _avatar
    }

    constructor(_type: TYPE?, _r: ThirdPartyResult) : super(_r.code, _r.message) {
        type = _type
        name = _r.getUserName()
        userId = _r.getId()
        // An empty avatar string falls back to the default avatar, and either one is wrapped as a
        // URL-sourced Avatar.
        avatar = Avatar(if (_r.getAvatar().isEmpty()) _r.getDefaultAvatar() else _r.getAvatar(), Avatar.Source.URL)
    }

    override fun toString(): String {
        return "type:" + type?.name + " userName:" + name + " userId:" + userId + " avatar:" + avatar
    }

}
