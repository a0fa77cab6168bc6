/*
 * Decimal arithmetic and number formatting helpers for text and Double values. Double operands
 * pass through their toString form into BigDecimal, so the decimal digits seen in that form are
 * the ones used. Results return as Double or as BigDecimal strings. Overloads that take a scale
 * round HALF_UP and reject a negative scale with IllegalArgumentException. The two-argument String
 * overloads convert through getDouble and reuse the Double ones. The formatting helpers rely on
 * DecimalFormat or NumberFormat, several of them on the default locale.
 */
package com.zentalio.common.utils

import android.text.TextUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.regex.Pattern

object BigDecimalUtils {
    // 默认除法运算精度
    private val DEF_DIV_SCALE = 10
    private val TEXT_EXCEPTION = "保留的小数位数必须大于零"
    /**
     * Filled by the commonFormatSymbols getter on its first call and then shared by every addComma
     * call.
     */
    private var sCommonFormatSymbols: DecimalFormatSymbols? = null
    private val commonFormatSymbols: DecimalFormatSymbols
        get() {
            if (null == sCommonFormatSymbols) {
                sCommonFormatSymbols = DecimalFormatSymbols.getInstance()
                // Forces the grouping separator to a comma whatever the default locale uses.
                sCommonFormatSymbols!!.groupingSeparator = ','
            }
            return sCommonFormatSymbols!!
        }

    /*****
     * 进行加法运算
     * @param v1 ：+
     * @param v2
     * @return
     */
    fun add(v1: String, v2: String): String {
        // Concatenating with an empty string yields the Double's toString form, so a result of
        // 1.0E7 comes back in that exponent notation.
        return ("" + add(getDouble(v1), getDouble(v2)))
    }

    /*****
     * 进行减法运算
     * @param v1 ：被减数
     * @param v2
     * @return
     */
    fun sub(v1: String, v2: String): String {
        return ("" + sub(getDouble(v1), getDouble(v2)))
    }

    /*****
     * 进行乘法运算
     * @param v1 ：可以理解为被乘数
     * @param v2
     * @return
     */
    fun mul(v1: String, v2: String): String {
        return ("" + mul(getDouble(v1), getDouble(v2)))
    }

    /**
     * 进行除法运算
     * @param v1 ：被除数
     * @param v2
     * @return
     */
    fun div(v1: String, v2: String): String {
        return ("" + div(getDouble(v1), getDouble(v2)))
    }

    /*****
     * 提供精确的加法运算。
     * @param v1 ：被加数
     * @param v2
     * @return
     */
    fun add(v1: Double, v2: Double): Double {
        // toString gives the shortest decimal that round-trips, so 0.1 + 0.2 becomes BigDecimal
        // 0.3 and returns 0.3 rather than 0.30000000000000004.
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        return b1.add(b2).toDouble()
    }

    /***
     * 自定义精度
     * @param v1 ：被加数
     * @param v2
     * @param scale ：运算精度，保留小数点后几位
     * @return
     */
    fun add(v1: String?, v2: String?, scale: Int?): String {
        // A null scale is treated as 0, so add("1.25", "2.5", null) rounds 3.75 HALF_UP and
        // returns "4".
        if ((scale ?: 0) < 0) {
            throw IllegalArgumentException(TEXT_EXCEPTION)
        }
        return BigDecimal(v1).add(BigDecimal(v2)).setScale(
            scale
                ?: 0, BigDecimal.ROUND_HALF_UP
        )
            .toString()
    }

    /*****
     * 提供精确的减法运算。
     * @param v1 ：被减数
     * @param v2
     * @return
     */
    fun sub(v1: Double, v2: Double): Double {
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        return b1.subtract(b2).toDouble()
    }

    /***
     * 自定义精度
     * @param v1 ：被减数
     * @param v2
     * @param scale ：运算精度，保留小数点后几位
     * @return
     */
    fun sub(v1: String, v2: String, scale: Int): String {
        if (scale < 0) {
            throw IllegalArgumentException(TEXT_EXCEPTION)
        }
        return BigDecimal(v1).subtract(BigDecimal(v2)).setScale(
            scale,
            BigDecimal.ROUND_HALF_UP
        ).toString()
    }

    /*****
     * 提供精确的乘法运算。
     * @param v1 ：被乘数
     * @param v2
     * @return
     */
    fun mul(v1: Double, v2: Double): Double {
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        return b1.multiply(b2).toDouble()
    }

    /***
     * 提供精确的乘法运算。(可自定义运算精度)
     * @param v1 ：被乘数
     * @param v2
     * @param scale ：运算精度，保留小数点后几位
     * @return
     */
    fun mul(v1: Double, v2: Double, scale: Int): Double {
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        // The exact product is turned into a Double and then passed to round, which parses it
        // again through toString and also rejects a negative scale.
        return round(b1.multiply(b2).toDouble(), scale)
    }

    /***
     * 自定义精度
     * @param v1 ：被乘数
     * @param v2
     * @param scale ：运算精度，保留小数点后几位
     * @return
     */
    fun mul(v1: String, v2: String, scale: Int): String {
        if (scale < 0) {
            throw IllegalArgumentException(TEXT_EXCEPTION)
        }
        return BigDecimal(v1).multiply(BigDecimal(v2)).setScale(
            scale,
            BigDecimal.ROUND_HALF_UP
        ).toString()
    }

    /*****
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指 定精度，以后的数字四舍五入。
     * @param v1 ：被除数
     * @param v2
     * @param scale ：表示表示需要精确到小数点以后几位。
     * @return
     */
    fun div(v1: Double, v2: Double, scale: Int): Double {
        if (scale < 0) {
            throw IllegalArgumentException(TEXT_EXCEPTION)
        }
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        // Division with a scale works even when the result never terminates, e.g. 1.0 / 3.0 at
        // scale 10 gives 0.3333333333, but a zero divisor throws ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /*****
     * 提供（相对）精确的除法运算。当发生除不尽的情况时(小数点后10位以后的数字四舍五入)。
     * @param v1 ：被除数
     * @param v2
     * @return
     */
    fun div(v1: Double, v2: Double): Double {
        return div(v1, v2, DEF_DIV_SCALE)
    }

    /*****
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指 定精度，以后的数字四舍五入。
     * @param v1 ：被除数
     * @param v2
     *
     * @param scale ：表示表示需要精确到小数点以后几位。
     * @return
     */
    fun div(v1: String, v2: String, scale: Int): String {
        if (scale < 0) {
            throw IllegalArgumentException(TEXT_EXCEPTION)
        }
        return BigDecimal(v1).divide(BigDecimal(v2), scale, BigDecimal.ROUND_HALF_UP)
            .toString()
    }

    /*****
     * 提供精确的小数位四舍五入处理。
     * @param v
     * @param scale ：小数点后保留几位
     * @return
     */
    fun round(v: Double, scale: Int): Double {
        if (scale < 0) {
            throw IllegalArgumentException(TEXT_EXCEPTION)
        }
        val b = BigDecimal(v.toString())
        // HALF_UP rounds ties away from zero: 2.345 at scale 2 gives 2.35, and -2.345 gives -2.35.
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /*****
     * 提供精确的小数位四舍五入处理。
     * @param v
     * @param scale ：小数点后保留几位
     * @return
     */
    fun round(v: String, scale: Int): String {
        if (scale < 0) {
            throw IllegalArgumentException(TEXT_EXCEPTION)
        }
        return BigDecimal(v).setScale(scale, BigDecimal.ROUND_HALF_UP).toString()
    }

    /*****
     * 获得结果相对于被除数的余数（针对不能除尽的被除数）
     * @param v1 ：被除数
     * @param v2
     * @param scale ：小数点后保留几位
     * @return
     */
    fun remainder(v1: String, v2: String, scale: Int): String {
        // The remainder takes the sign of v1, e.g. remainder("-7", "3", 0) gives "-1".
        return if (scale < 0) {
            throw IllegalArgumentException(TEXT_EXCEPTION)
        } else BigDecimal(v1).remainder(BigDecimal(v2)).setScale(
            scale,
            BigDecimal.ROUND_HALF_UP
        ).toString()
    }

    /*****
     * 大小比较，比较两个BigDecimal
     * @param v1 ：被比较的数
     * @param v2
     * @return 前者大于或等于后者，则返回true
     */
    fun compare(v1: String, v2: String): Boolean {
        // Empty input compares as false. Otherwise compareTo ignores scale, so "2.0" against "2"
        // returns true.
        return if (TextUtils.isEmpty(v1) || TextUtils.isEmpty(v2)) {
            false
        } else BigDecimal(v1).compareTo(BigDecimal(v2)) >= 0
    }

    /*****
     * 是否大于零
     * @param v1 ：被比较的数
     * @return 大于零则返回true
     */
    fun compareZero(v1: String): Boolean {
        return if (TextUtils.isEmpty(v1)) {
            false
        } else BigDecimal(v1).compareTo(BigDecimal("0")) > 0
    }

    /***
     * 常规数字格式
     * @param format
     * @return
     */
    fun RoutineNumber(format: Double): String {
        // Grouping, decimal separator and the default limit of three fraction digits come from the
        // default locale.
        val nf = NumberFormat.getNumberInstance()
        return nf.format(format)
    }

    /**
     * #,##0 ：格式化后的数值整数的千分位为逗号
     * 不保留小数点前的一个0
     *
     * @param format
     * @return
     */
    fun IntegerNumber(format: Double): String {
        // The integer instance rounds HALF_EVEN, so 2.5 prints as "2" and 3.5 as "4".
        val nf: NumberFormat = NumberFormat.getIntegerInstance()
        return nf.format(format)
    }

    /**
     * $#,##0.00 ：格式化后的货币表示
     *
     * @param format
     * @return
     */
    fun MoneyNumber(format: Double): String {
        // Currency symbol and separators follow the default locale. With two to four fraction
        // digits, 1234.5 prints as $1,234.50 in a US locale.
        val nf: NumberFormat = NumberFormat.getCurrencyInstance()
        //设置保留多少位小数
        nf.minimumFractionDigits = 2
        // 设置数的小数部分所允许的最大位数
        nf.maximumFractionDigits = 4
        return nf.format(format)
    }

    /**
     * #,##0% ：格式化后的百分比表示
     *
     * @param format
     * @return
     */
    fun PercentageNumber(format: Double): String {
        // The percent instance multiplies by 100, so 0.12345 prints as 12.345% and 0.5 as 50.00%.
        val nf: NumberFormat = NumberFormat.getPercentInstance()
        nf.minimumFractionDigits = 2
        // 设置数的小数部分所允许的最大位数
        nf.maximumFractionDigits = 3
        return nf.format(format)
    }

    /***
     *
     * @param num
     * @param type +正整数  0+正整数和0  -负整数  -0负整数或0
     * @return
     */
    fun checkNumber(num: String, type: String): Boolean {
        val eL: String
        // For "+", the input needs at least one non-zero digit, so "007" matches and "0" fails.
        // "-" works the same way with a leading minus. "-0" accepts a minus followed by any
        // digits, including "-0", or a run of zeros only. "0+" accepts any unsigned digits, and
        // any other type accepts an optionally negative integer.
        when (type) {
            "+" -> eL = "^\\d*[1-9]\\d*$"
            "-" -> eL = "^-\\d*[1-9]\\d*$"
            "-0" -> eL = "^((-\\d+)|(0+))$"
            "0+" -> eL = "^\\d+$"
            else -> eL = "^-?\\d+$"
        }
        return Pattern.compile(eL).matcher((num)).matches()
    }

    /**
     * 格式化为整数
     *
     * @param number
     * @return
     */
    fun FormatNumber(number: String): String {
        var str = ""
        try {
            val format = DecimalFormat("#")
            str += format.format(number.toDouble())
        } catch (e: Exception) {
            str += number
        }
        return if (str.startsWith(".")) {
            str.replace(".", "0.")
        } else str
    }

    /**
     * 格式化为一位小数
     *
     * @param number
     * @return
     */
    fun FormatNumber1(number: String): String {
        var str = ""
        try {
            val format = DecimalFormat("#.0")
            str += format.format(number.toDouble())
        } catch (e: Exception) {
            str += number
        }
        // With "#.0" the integer digit is optional, so 0.5 formats as ".5", and this step restores
        // the leading zero to give "0.5".
        return if (str.startsWith(".")) {
            str.replace(".", "0.")
        } else str
    }

    fun formatNumber2(number: Double): String {
        return FormatNumber2(number.toString())
    }

    /**
     * 格式化为两位小数，解析失败时返回空字符串
     *
     * @param number
     * @return
     */
    fun FormatNumber2(number: String): String {
        var str = ""
        try {
            // 0.256 formats as ".26" and becomes "0.26". A parse failure leaves str empty.
            val format = DecimalFormat("#.00")
            str += format.format(number.toDouble())
        } catch (e: Exception) {
        }
        return if (str.startsWith(".")) {
            str.replace(".", "0.")
        } else str
    }

    /**
     * 保留两位小数
     *
     * @param ActiveAmount
     * @return 0.00
     */
    fun holdTwoDecimal(ActiveAmount: String): String {
        var ActiveAmount: String = ActiveAmount
        if (TextUtils.isEmpty(ActiveAmount)) {
            return ""
        }
        ActiveAmount = if (!TextUtils.isEmpty(ActiveAmount)) {
            // The character third from the end is checked for a dot. "12.34" already has two
            // decimals and is returned as is, while "12.3" fails the check and FormatNumber rounds
            // it to "12".
            if (ActiveAmount.length >= 4) {
                val xiaoshudian = ActiveAmount.substring(
                    ActiveAmount
                        .length - 3, ActiveAmount.length - 2
                )
                if (xiaoshudian != ".") {
                    FormatNumber(ActiveAmount)
                } else {
                    ActiveAmount
                }
            } else {
                // Strings shorter than four characters, such as "1.5", always go through
                // FormatNumber and lose their fraction, giving "2" here.
                FormatNumber(ActiveAmount)
            }
        } else {
            "0.00"
        }
        return ActiveAmount
    }

    private fun addComma(bigDecimal: BigDecimal): String {
        val formater: DecimalFormat = DecimalFormat("###,##0.00", commonFormatSymbols)
        // DOWN truncates instead of rounding, so 1234.567 prints as "1,234.56". The 0.00 tail
        // keeps two decimals and gives "0.00" for zero.
        formater.roundingMode = RoundingMode.DOWN
        return formater.format(bigDecimal.toDouble())
    }

    fun addComma(number: Double): String {
        // BigDecimal(number) holds the exact binary value, and the private addComma converts it
        // back to the same Double.
        return addComma(BigDecimal(number))
    }

    fun addComma(strNum: String): String {
        return addComma(getDouble(strNum))
    }

    /**
     * 此函数验证所输入的字符串是否是有效的货币。
     *
     * @param strMoney 　字符串。
     * 　
     * 功能：判断字符串是否为合法货币
     *
     * @return 如果是有效货币，则返回true，否则返回false。
     */
    fun checkMoney(strMoney: String): Boolean {
        // Accepts 0, or one to ten digits without a leading zero, optionally followed by a dot and
        // one or two digits. "0.5" and "9999999999.99" match, while "01", "1." and "1.234" do not.
        val eL = "^(([1-9]\\d{0,9})|0)(\\.\\d{1,2})?$"
        return Pattern.compile(eL).matcher((strMoney)).matches()
    }

    fun showMoney(price: String): String {
        var temp = ""
        if (!TextUtils.isEmpty(price)) {
            try {
                val p = BigDecimal(price)
                // The 0.## pattern drops trailing zeros and rounds HALF_EVEN, so "12.50" gives
                // "12.5", "3.00" gives "3" and "12.345" gives "12.34". Empty or unparsable text
                // leaves temp as "".
                temp = DecimalFormat("0.##").format(p)
            } catch (e: Exception) {
            }
        }
        return temp
    }
}
