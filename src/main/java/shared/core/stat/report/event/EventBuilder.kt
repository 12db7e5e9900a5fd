/*
 * A chained builder for a statistics event. Each setter returns the same builder, and the aliases
 * all end in eventId, labelId or put. Params keep insertion order, and putting an existing key
 * replaces its value in place. ReportManager logs toString's text.
 */
package shared.core.stat.report.event

/** One statistics event: its id, its label (sub event) and its named values. */
class EventBuilder private constructor() {
    var eventId: String = ""
        private set
    var label: String = ""
        private set
    val params = LinkedHashMap<String, String>()

    fun eventId(id: String) = apply { eventId = id }
    fun event(id: String) = eventId(id)
    fun setEventId(id: String) = eventId(id)
    fun labelId(id: String) = apply { label = id }
    fun label(id: String) = labelId(id)
    fun subEvent(id: String) = labelId(id)
    fun setLabel(id: String) = labelId(id)
    fun put(key: String, value: String) = apply { params[key] = value }
    fun param(key: String, value: String) = put(key, value)
    fun funcId(id: String) = put("funcId", id)
    /**
     * Sets the label, not a param, so it overwrites any label or subEvent set earlier.
     */
    fun eventType(id: String) = labelId(id)
    fun module(name: String) = put("module", name)
    fun setModule(name: String) = module(name)
    fun page(name: String) = put("page", name)

    override fun toString() = "event $eventId/$label $params"

    companion object {
        @JvmStatic
        fun create() = EventBuilder()
    }
}
