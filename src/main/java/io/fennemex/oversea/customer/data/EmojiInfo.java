/*
 * Describes one emoji by name, image file path and type, where type is one of TYPE_STANDALONE or
 * TYPE_INLINE and the two brace strings are shared constants.
 */
package io.fennemex.oversea.customer.data;

public class EmojiInfo {
    private String name;
    private String filePath;
    private int type;

    /**
     * 富文本中填写的标签
     */
    public static final String TAG_START = "{";
    public static final String TAG_END = "}";

    /**
     * 独立emoji，一张图片独一份资源
     */
    public static final int TYPE_STANDALONE = 1;

    /**
     * 嵌入内联 InLine
     */
    public static final int TYPE_INLINE = 0;



    /**
     * Defaults the type to TYPE_STANDALONE.
     */
    public EmojiInfo(String name, String filePath) {
        this.name = name;
        this.filePath = filePath;
        this.type = TYPE_STANDALONE;
    }

    public EmojiInfo(String name, String filePath, int type) {
        // String concatenation turns a null name into the text "null"; any other name is kept
        // unchanged.
        this.name = "" + name + "";
        this.filePath = filePath;
        // The type is stored without checking it against the two constants.
        this.type = type;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
