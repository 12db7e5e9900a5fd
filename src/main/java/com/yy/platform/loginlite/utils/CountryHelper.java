/*
 * Turns a built-in newline-separated table of country name, ISO country code and numeric region
 * code into a list of CountryInfo records when the class is first loaded, then answers lookups
 * against that list. The static block runs load(), which splits the table into lines, hands each
 * to CountryInfo.parseLine and swaps the result into mCountryList. The three lookup methods scan
 * mCountryList in table order, matching ISO codes case-insensitively against either the default
 * locale's country or a caller-given code. Each returns the first hit's name or region code, or an
 * empty string.
 */
package com.yy.platform.loginlite.utils;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CountryHelper {
    /**
     * Each entry is name--isoCode--regionCode, with no newline after the last one. LC and VC each
     * appear on two lines, so lookups by ISO code only ever reach the earlier line for those
     * codes.
     */
    public static final String country = "Angola--AO--244\n" +
            "Afghanistan--AF--93\n" +
            "Albania--AL--355\n" +
            "Algeria--DZ--213\n" +
            "American Samoa--AS--684\n" +
            "Andorra--AD--376\n" +
            "Anguilla--AI--1264\n" +
            "Antigua and Barbuda--AG--1268\n" +
            "Argentina--AR--54\n" +
            "Armenia--AM--374\n" +
            "Ascension--SH--247\n" +
            "Australia--AU--61\n" +
            "Austria--AT--43\n" +
            "Azerbaijan--AZ--994\n" +
            "Bahamas--BS--1242\n" +
            "Bahrain--BH--973\n" +
            "Bangladesh--BD--880\n" +
            "Barbados--BB--1246\n" +
            "Belarus--BY--375\n" +
            "Belgium--BE--32\n" +
            "Belize--BZ--501\n" +
            "Benin--BJ--229\n" +
            "Bermuda--BM--1441\n" +
            "Bolivia--BO--591\n" +
            "Botswana--BW--267\n" +
            "Brazil--BR--55\n" +
            "Brunei--BN--673\n" +
            "Bulgaria--BG--359\n" +
            "Burkina-faso--BF--226\n" +
            "Burma--MM--95\n" +
            "Burundi--BI--257\n" +
            "Cameroon--CM--237\n" +
            "Canada--CA--1\n" +
            "Cayman Islands--KY--1345\n" +
            "Central African Republic--CF--236\n" +
            "Chad--TD--235\n" +
            "Chile--CL--56\n" +
            "China Mainland--CN--86\n" +
            "Colombia--CO--57\n" +
            "Congo--CG--242\n" +
            "Cook Islands--CK--682\n" +
            "Costa Rica--CR--506\n" +
            "Cuba--CU--53\n" +
            "Cyprus--CY--357\n" +
            "Czech Republic--CZ--420\n" +
            "Denmark--DK--45\n" +
            "Djibouti--DJ--253\n" +
            "Dominica Republic--DO--1890\n" +
            "Ecuador--EC--593\n" +
            "Egypt--EG--20\n" +
            "EI Salvador--SV--503\n" +
            "Estonia--EE--372\n" +
            "Ethiopia--ET--251\n" +
            "Fiji--FJ--679\n" +
            "Finland--FI--358\n" +
            "France--FR--33\n" +
            "French Guiana--GF--594\n" +
            "French Polynesia--PF--689\n" +
            "Gabon--GA--241\n" +
            "Gambia--GM--220\n" +
            "Georgia--GE--995\n" +
            "Germany--DE--49\n" +
            "Ghana--GH--233\n" +
            "Gibraltar--GI--350\n" +
            "Greece--GR--30\n" +
            "Grenada--GD--1473\n" +
            "Guam--GU--1671\n" +
            "Guatemala--GT--502\n" +
            "Guinea--GN--224\n" +
            "Guyana--GY--592\n" +
            "Haiti--HT--509\n" +
            "Honduras--HN--504\n" +
            "Hong Kong-China--HK--852\n" +
            "Hungary--HU--36\n" +
            "Iceland--IS--354\n" +
            "India--IN--91\n" +
            "Indonesia--ID--62\n" +
            "Iran--IR--98\n" +
            "Iraq--IQ--964\n" +
            "Ireland--IE--353\n" +
            "Israel--IL--972\n" +
            "Italy--IT--39\n" +
            "Ivory Coast--CI--225\n" +
            "Jamaica--JM--1876\n" +
            "Japan--JP--81\n" +
            "Jordan--JO--962\n" +
            "Kampuchea (Cambodia )--KH--855\n" +
            "Kenya--KE--254\n" +
            "Korea--KR--82\n" +
            "Kuwait--KW--965\n" +
            "Kyrgyzstan--KG--996\n" +
            "Laos--LA--856\n" +
            "Latvia--LV--371\n" +
            "Lebanon--LB--961\n" +
            "Lesotho--LS--266\n" +
            "Liberia--LR--231\n" +
            "Libya--LY--218\n" +
            "Liechtenstein--LI--423\n" +
            "Lithuania--LT--370\n" +
            "Luxembourg--LU--352\n" +
            "Macao-China--MO--853\n" +
            "Madagascar--MG--261\n" +
            "Malawi--MW--265\n" +
            "Malaysia--MY--60\n" +
            "Maldives--MV--960\n" +
            "Mali--ML--223\n" +
            "Malta--MT--356\n" +
            "Martinique--MQ--596\n" +
            "Mauritius--MU--230\n" +
            "Mexico--MX--52\n" +
            "Moldova, Republic of--MD--373\n" +
            "Monaco--MC--377\n" +
            "Mongolia--MN--976\n" +
            "Montserrat Is--MS--1664\n" +
            "Morocco--MA--212\n" +
            "Mozambique--MZ--258\n" +
            "Namibia--NA--264\n" +
            "Nauru--NR--674\n" +
            "Nepal--NP--977\n" +
            "Netherlands Antilles--AN--599\n" +
            "Netherlands--NL--31\n" +
            "New Zealand--NZ--64\n" +
            "Nicaragua--NI--505\n" +
            "Niger--NE--227\n" +
            "Nigeria--NG--234\n" +
            "North Korea--KP--850\n" +
            "Northern Mariana Islands--MP--1670\n" +
            "Norway--NO--47\n" +
            "Oman--OM--968\n" +
            "Pakistan--PK--92\n" +
            "Panama--PA--507\n" +
            "Papua New Cuinea--PG--675\n" +
            "Paraguay--PY--595\n" +
            "Peru--PE--51\n" +
            "Philippines--PH--63\n" +
            "Poland--PL--48\n" +
            "Portugal--PT--351\n" +
            "Puerto Rico--PR--1787\n" +
            "Qatar--QA--974\n" +
            "Reunion Island--RE--262\n" +
            "Mayotte--YT--262\n" +
            "Romania--RO--40\n" +
            "Russia--RU--7\n" +
            "Kazakstan--KZ--7\n" +
            "Saint Lueia--LC--1758\n" +
            "Saint Vincent--VC--1784\n" +
            "Samoa Western--WS--685\n" +
            "San Marino--SM--378\n" +
            "Sao Tome and Principe--ST--239\n" +
            "Saudi Arabia--SA--966\n" +
            "Senegal--SN--221\n" +
            "Seychelles--SC--248\n" +
            "Sierra Leone--SL--232\n" +
            "Singapore--SG--65\n" +
            "Slovakia--SK--421\n" +
            "Slovenia--SI--386\n" +
            "Solomon Is--SB--677\n" +
            "Somali--SO--252\n" +
            "South Africa--ZA--27\n" +
            "Spain--ES--34\n" +
            "Sri Lanka--LK--94\n" +
            "St.Lucia--LC--1758\n" +
            "St.Vincent--VC--1784\n" +
            "Sudan--SD--249\n" +
            "Suriname--SR--597\n" +
            "Swaziland--SZ--268\n" +
            "Sweden--SE--46\n" +
            "Switzerland--CH--41\n" +
            "Syria--SY--963\n" +
            "Taiwan-China--TW--886\n" +
            "Tajikstan--TJ--992\n" +
            "Tanzania--TZ--255\n" +
            "Timor-Leste--TL--670\n" +
            "Thailand--TH--66\n" +
            "Togo--TG--228\n" +
            "Tonga--TO--676\n" +
            "Trinidad and Tobago--TT--1809\n" +
            "Tunisia--TN--216\n" +
            "Turkey--TR--90\n" +
            "Turkmenistan--TM--993\n" +
            "Uganda--UG--256\n" +
            "Ukraine--UA--380\n" +
            "United Arab Emirates--AE--971\n" +
            "United Kiongdom--GB--44\n" +
            "United States of America--US--1\n" +
            "Uruguay--UY--598\n" +
            "Uzbekistan--UZ--998\n" +
            "Venezuela--VE--58\n" +
            "Vietnam--VN--84\n" +
            "Yemen--YE--967\n" +
            "Yugoslavia--YU--381\n" +
            "Zimbabwe--ZW--263\n" +
            "Zaire--ZR--243\n" +
            "Zambia--ZM--260";
    /**
     * String.split treats this as a regex; "--" has no metacharacters, so it matches literally.
     */
    public static final String SEPERATE = "--";
    /**
     * Public and non-final, so other code may reassign or modify it; the lookups therefore
     * tolerate a null list and null elements.
     */
    public static List<CountryInfo> mCountryList = new ArrayList<CountryInfo>();

    static {
        // Must stay below the mCountryList initializer: static initializers run in text order, so
        // placing this first would let the empty-list initializer overwrite the loaded list.
        load();
    }

    /**
     * Matches the default JVM locale's country (for example "US" for en_US) against isoCode,
     * ignoring case, so en_US yields "United States of America". Returns "" when the locale has no
     * country, the list is null or empty, or nothing matches, and never returns null.
     */
    public static String getCurrentCountryName() {
        String systemCountry = LocaleUtils.getSystemCountry();
        if (TextUtils.isEmpty(systemCountry)) {
            return "";
        } else if (mCountryList == null || mCountryList.size() == 0) {
            return "";
        }
        for (CountryInfo countryInfo : mCountryList) {
            if (null == countryInfo) {
                continue;
            }
            if (null != countryInfo.isoCode && countryInfo.isoCode.equalsIgnoreCase(systemCountry)) {
                return countryInfo.name == null ? "" : countryInfo.name;
            }
        }
        return "";
    }

    /**
     * Same scan as getCurrentCountryName but returns regionCode: a default locale of de_DE gives
     * "49". Returns "" when there is no locale country, no list or no match.
     */
    public static String getCurrentRegionCode() {
        String systemCountry = LocaleUtils.getSystemCountry();
        if (TextUtils.isEmpty(systemCountry)) {
            return "";
        } else if (mCountryList == null || mCountryList.size() == 0) {
            return "";
        }
        for (CountryInfo countryInfo : mCountryList) {
            if (null == countryInfo) {
                continue;
            }
            if (null != countryInfo.isoCode && countryInfo.isoCode.equalsIgnoreCase(systemCountry)) {
                // The call is reported only when a match is found, just before returning; the
                // paths that return "" are not reported.
                monitor.privacy.hook.api.trace.CallTracker.track("getCurrentRegionCode", "getCurrentRegionCode", "getCurrentRegionCode", 1);
                return countryInfo.regionCode;
            }
        }
        return "";
    }

    /**
     * Takes an ISO country code, not a region code: "gb" or "GB" yields "44". Unlike the two
     * methods above it ignores the locale, and it returns "" for null, empty or unknown input.
     */
    public static String getRegionCodeByCountryCode(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return "";
        } else if (mCountryList == null || mCountryList.size() == 0) {
            return "";
        }
        for (CountryInfo countryInfo : mCountryList) {
            if (null == countryInfo) {
                continue;
            }
            if (null != countryInfo.isoCode && countryInfo.isoCode.equalsIgnoreCase(countryCode)) {
                return countryInfo.regionCode;
            }
        }
        return "";
    }


    /**
     * Returns true unless an exception escapes parsing. In that case mCountryList keeps its
     * previous value, because the new list is assigned only after every line is parsed. Calling it
     * again builds a fresh list and swaps it in.
     */
    public static boolean load() {
        boolean load = false;
        try {
            String[] countryArray = country.split("\n");
            // split always returns at least one element, so this holds even for an empty table; an
            // empty table then yields an empty list.
            if (countryArray.length > 0) {
                List<CountryInfo> list = new ArrayList<CountryInfo>();
                CountryInfo countryInfo;
                for (String co : countryArray) {
                    countryInfo = CountryHelper.CountryInfo.parseLine(co);
                    // parseLine returns null for lines with fewer than three fields, and those
                    // lines are dropped rather than stored.
                    if (null != countryInfo) {
                        list.add(countryInfo);
                    }
                }
                // The whole list is replaced rather than filled in place, so a lookup already
                // iterating the old list does not see it change mid-scan.
                mCountryList = list;
            }
            load = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return load;
    }

    /**
     * Country info
     */
    public static class CountryInfo implements Serializable {
        public String name;//country name
        /**
         * Two-letter code that the lookups compare case-insensitively.
         */
        public String isoCode;
        /**
         * Numeric code kept as a string, such as "1264" for Anguilla, and returned as-is by the
         * region-code lookups.
         */
        public String regionCode;

        /**
         * Starts every field as "", so a CountryInfo built directly has no null fields; parseLine
         * overwrites all three.
         */
        public CountryInfo() {
            name = "";
            isoCode = "";
            regionCode = "";
        }

        /**
         * Parse the country info
         *
         * @return null if parse failed
         */
        public static CountryInfo parseLine(String info) {
            // Stays null for null or empty input and for lines with too few fields.
            CountryInfo countryInfo = null;
            if (null != info && info.length() > 0) {
                String[] typeInfo;
                // Splitting on "--" leaves single hyphens inside names intact, so
                // "Burkina-faso--BF--226" gives name "Burkina-faso", isoCode "BF" and regionCode
                // "226".
                typeInfo = info.split(SEPERATE);
                // At least three parts are required, and any parts past the third are ignored.
                // Because split drops trailing empty strings, a line like "A--B--" yields only two
                // parts and produces null.
                if (null != typeInfo && typeInfo.length > 2) {
                    countryInfo = new CountryInfo();
                    countryInfo.name = typeInfo[0];
                    countryInfo.isoCode = typeInfo[1];
                    countryInfo.regionCode = typeInfo[2];
                }
            }
            return countryInfo;
        }
    }

}
