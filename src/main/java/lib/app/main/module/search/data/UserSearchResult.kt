package lib.app.main.module.search.data

import com.solbevio.allstudy.module.search.bean.SearchUser
import com.yy.evnelor.ui.adapter.CommonRenderItem

/** A user found by a search, with the keyword to highlight in the nickname. */
class UserSearchResult(val user: SearchUser, val keyword: String) : CommonRenderItem
