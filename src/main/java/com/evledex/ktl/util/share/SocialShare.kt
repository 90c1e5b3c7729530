/*
 * Collects share data through a fluent Builder and turns it into a platform-specific
 * SharePlatform. The Builder stores the title, text, image path, bitmap and url, and build copies
 * them onto a new SocialShare together with the share type. It then picks the platform
 * implementation, which reads these public fields back when it shares.
 */
package com.evledex.ktl.util.share

import android.content.Context
import android.graphics.Bitmap

class SocialShare(val context: Context) {

  class Builder(val context: Context) {
    private var title: String? = null
    private var content: String? = null
    private var image: String? = null
    private var bmp: Bitmap? = null
    private var url: String? = null

    fun content(txt: String): Builder {
      content = txt
      return this
    }

    fun image(path: String): Builder {
      image = path
      return this
    }

    fun title(txt: String): Builder {
      title = txt
      return this
    }

    fun url(text: String): Builder {
      url = text
      return this
    }

    fun image(bitmap: Bitmap): Builder {
      bmp = bitmap
      return this
    }

    /**
     * Fields that were never set stay null. The platform argument selects QQ or WeChat, and any
     * other value falls back to QQ.
     */
    fun build(platform: Int, type: Int): SharePlatform {
      val share = SocialShare(context)
      share.shareTitle = title
      share.shareContent = content
      share.shareImage = image
      share.shareType = type
      share.shareImageBmp = bmp
      share.shareUrl=url
      return share.createPlatfrom(platform)
    }
  }

  var shareTitle: String? = null
  var shareContent: String? = null
  var shareUrl: String? = null
  var shareImage: String? = null
  var shareImageBmp: Bitmap? = null
  /**
   * This default only holds for a SocialShare made directly, because build always overwrites it
   * with its type argument.
   */
  var shareType: Int = AbstractSharePlatform.SHARE_TYPE_SIGLE_IMAGE

  private fun createPlatfrom(platform: Int): SharePlatform {
    return when (platform) {
      AbstractSharePlatform.SHARE_QQ -> QQSharePlatform(this)
      AbstractSharePlatform.SHARE_WECHAT -> WechatSharePlatform(this)
      else -> QQSharePlatform(this)
    }
  }

}
