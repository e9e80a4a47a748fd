/*
 * Mutable time of day stored as hour, minute and second. Changes go only through add, which works
 * in seconds since midnight and rebuilds the three fields.
 */
package company.coutloot.utils.datepickerui.time

/**
 * A time of day to the second, ordered from 00:00:00 to 23:59:59.
 */
class Timepoint @JvmOverloads constructor(hour: Int, minute: Int, second: Int = 0) : Comparable<Timepoint> {

    enum class TYPE { HOUR, MINUTE, SECOND }

    var hour = hour
        private set
    var minute = minute
        private set
    var second = second
        private set

    constructor(time: Timepoint) : this(time.hour, time.minute, time.second)

    private fun toSeconds() = hour * 3600 + minute * 60 + second

    /**
     * Moves this time by [value] units of [type], wrapping past midnight: 23:50 plus 15 minutes is
     * 00:05.
     */
    fun add(type: TYPE, value: Int) {
        val unit = when (type) {
            TYPE.HOUR -> 3600
            TYPE.MINUTE -> 60
            TYPE.SECOND -> 1
        }
        // floorMod keeps negative sums in range: 00:05 minus 10 minutes gives -300, which becomes
        // 86100, that is 23:55:00.
        val seconds = Math.floorMod(toSeconds() + value * unit, 24 * 3600)
        hour = seconds / 3600
        minute = seconds % 3600 / 60
        second = seconds % 60
    }

    /**
     * The result is the gap in seconds, so its sign gives the order and its size gives the
     * distance.
     */
    override fun compareTo(other: Timepoint) = toSeconds() - other.toSeconds()

    override fun equals(other: Any?) = other is Timepoint && compareTo(other) == 0

    /**
     * Agrees with equals; because add changes it, do not move a Timepoint while it is a key in a
     * hash map or set.
     */
    override fun hashCode() = toSeconds()

    override fun toString() = "%02d:%02d:%02d".format(hour, minute, second)
}
