package com.evledex.uis.activities

import com.google.gson.reflect.TypeToken
import com.evledex.tos.CategoryTagTO

/**
 * 类别下标签数据类型
 */
class CategoryTagListType : TypeToken<List<CategoryTagTO>>()
