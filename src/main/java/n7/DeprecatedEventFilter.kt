/*
 * Keeps a list of event names, loaded from a cached JSON config, and removes events with those
 * names from a list of analytics events. loadDeprecatedEvents reads the config and fills the two
 * collections. filterDeprecatedEvents then uses only deprecatedEventKeys, and only when
 * filterEnabled is true. Both methods return at once when ExceptionGuard reports this object as
 * disabled.
 */
package n7

import c8.ExceptionGuard
import h7.ProfileList
import i7.AnalyticsEvent
import org.json.JSONObject
import x7.ConfigRepository
import x7.JsonUtils

object DeprecatedEventFilter {

    /**
     * While false, filterDeprecatedEvents returns without touching the list.
     */
    @JvmField
    var filterEnabled = false

    /**
     * Events that are not removed whole, each with the parameter names listed for it; cleared and
     * rebuilt on each load.
     */
    @JvmField
    val deprecatedEvents = ArrayList<DeprecatedEvent>()

    /**
     * Names of events that filterDeprecatedEvents removes whole.
     */
    @JvmField
    val deprecatedEventKeys = HashSet<String>()

    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<AnalyticsEvent>) {
        if (ExceptionGuard.isDisabled(DeprecatedEventFilter::class.java)) return
        try {
            if (!filterEnabled) return
            // The iterator's remove deletes entries in place while looping, which a for-each loop
            // with list removal would not allow.
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                if (deprecatedEventKeys.contains(event.eventName)) {
                    iterator.remove()
                }
            }
        } catch (e: Throwable) {
            ExceptionGuard.handleException(DeprecatedEventFilter::class.java, e)
        }
    }

    /**
     * Synchronized so two loads cannot interleave their clear and add steps.
     */
    @Synchronized
    fun loadDeprecatedEvents() {
        if (ExceptionGuard.isDisabled(this)) return
        try {
            val cacheKey = ProfileList.getCacheKey()
            // A missing config or empty JSON leaves the collections loaded earlier unchanged.
            val fetchConfig = ConfigRepository.fetchConfig(cacheKey, false) ?: return
            val rawJson = fetchConfig.rawJson
            if (rawJson == null || rawJson.isEmpty()) return
            val jSONObject = JSONObject(rawJson)
            deprecatedEvents.clear()
            val keys = jSONObject.keys()
            while (keys.hasNext()) {
                val eventName = keys.next()
                // getJSONObject throws if the value is not an object, so the load stops there and
                // the caught Exception hides it, keeping entries added before it.
                val jsonObject = jSONObject.getJSONObject(eventName)
                if (jsonObject != null) {
                    if (jsonObject.optBoolean("is_deprecated_event")) {
                        deprecatedEventKeys.add(eventName)
                    } else {
                        val deprecatedParamJsonArray = jsonObject.optJSONArray("deprecated_param")
                        val params = ArrayList<String>()
                        val deprecatedEvent = DeprecatedEvent(eventName, params)
                        if (deprecatedParamJsonArray != null) {
                            // For example, {"login":{"deprecated_param":["pwd"]}} yields
                            // DeprecatedEvent("login", ["pwd"]); with no array the list stays
                            // empty.
                            deprecatedEvent.deprecatedParams = JsonUtils.parseStringList(deprecatedParamJsonArray)
                        }
                        deprecatedEvents.add(deprecatedEvent)
                    }
                }
            }
        } catch (e: Exception) {
            // A malformed configuration is ignored
        } catch (th: Throwable) {
            ExceptionGuard.handleException(this, th)
        }
    }

    class DeprecatedEvent(var eventName: String, var deprecatedParams: List<String>)
}
