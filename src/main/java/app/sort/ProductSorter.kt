package app.sort

import com.renrorex.ims.network.bean.ProductInfo

/**
 * Natural order for product models and serial numbers (runs of digits compare by value, so
 * "S8" comes before "S16"), and numeric order for id lists shown as text.
 */
object ProductSorter {

    /** Natural order of two serial numbers or model names. */
    @JvmStatic
    fun compareSn(first: String?, second: String?): Int {
        val a = first ?: ""
        val b = second ?: ""
        var i = 0
        var j = 0
        while (i < a.length && j < b.length) {
            if (a[i].isDigit() && b[j].isDigit()) {
                val startA = i
                val startB = j
                while (i < a.length && a[i].isDigit()) i++
                while (j < b.length && b[j].isDigit()) j++
                val numA = a.substring(startA, i).trimStart('0')
                val numB = b.substring(startB, j).trimStart('0')
                if (numA.length != numB.length) return numA.length - numB.length
                val cmp = numA.compareTo(numB)
                if (cmp != 0) return cmp
            } else {
                val cmp = a[i].compareTo(b[j])
                if (cmp != 0) return cmp
                i++
                j++
            }
        }
        return (a.length - i) - (b.length - j)
    }

    @JvmStatic
    fun compare(first: String?, second: String?): Int = compareSn(first, second)

    /** Products in natural order of their model, as a new mutable list. */
    @JvmStatic
    fun sortPdtList(products: List<ProductInfo>?): List<ProductInfo> =
        products.orEmpty().sortedWith { p1, p2 -> compareSn(p1.model, p2.model) }.toMutableList()

    /** The ids in ascending order, as text. */
    @JvmStatic
    fun sort(ids: List<Int>?): List<String> = toSortedStrings(ids)

    /** The ids in ascending order, as text. */
    @JvmStatic
    fun toSortedStrings(ids: List<Int>?): List<String> = ids.orEmpty().sorted().map { it.toString() }

    /** The ids in their own order, as text; null for none. */
    @JvmStatic
    fun toStrings(ids: List<Int>?): List<String>? = ids?.map { it.toString() }
}
