/*
 * Gson type token for reading a JSON array as a list of RegionHostBean.
 */
package com.solbevio.allstudy.base.init

import com.google.gson.reflect.TypeToken
import com.solbevio.allstudy.module.envsetting.regionchoose.RegionHostBean

class ConfigRegionListType : TypeToken<List<RegionHostBean>>() {
}
