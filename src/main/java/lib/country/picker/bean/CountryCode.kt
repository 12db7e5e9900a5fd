package lib.country.picker.bean

/** A line of the country_code.txt asset: "English name>Chinese name>ISO code>calling code". */
data class CountryCode(val englishName: String, val chineseName: String, val isoCode: String, val code: Int?)
