package app.controller

import app.network.ProfileRequest
import com.melvozo.hikararemotecontroller.network.beans.UploadResult
import com.melvozo.hikararemotecontroller.network.beans.UserMessage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/** Once the image is uploaded, the profile's head URL is set to the address the server gave it. */
fun Observable<UploadResult>.andThen(request: ProfileRequest): Observable<UserMessage> = request.after(this)

/** Starts the request; its result goes to [observer]. */
fun <T : Any> Observable<T>.enqueue(observer: Observer<in T>) = subscribe(observer)
