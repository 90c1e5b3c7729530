/*
 * Holds a display string and the list of marked ranges in it, each with its type and either its
 * own text or a url plus extra string. The getters and setters only store and return references,
 * with no copying or range checks.
 */
package com.evledex.uis.widget;

import java.util.List;

public class ExpTextViewFormatData {

    public String text;
    public List<PositionData> positions;

    public String getText(){
        return text;
    }

    public List<PositionData> getPositions(){
        return positions;
    }

    public void setText(String str){
        this.text = str;
    }

    public void setPositions(List<PositionData> list){
        this.positions = list;
    }

    /**
     * One marked range, from start to end, with its link type.
     */
    public static class PositionData{

        public int start;
        public int end;
        public String url;
        public String extra;
        public String text;
        public ExpTextViewLinkType type;

        /**
         * For ranges that carry their own text; url and extra stay null.
         */
        public PositionData(int start,int end,String text, ExpTextViewLinkType type){
            this.start = start;
            this.end = end;
            this.text = text;
            this.type = type;
        }

        /**
         * For ranges that carry a url and extra data; text stays null.
         */
        public PositionData(int start,int end,String url,String extra, ExpTextViewLinkType type){
            this.start = start;
            this.end = end;
            this.url = url;
            this.extra = extra;
            this.type = type;
        }

        public int getEnd(){
            return end;
        }

        public String getUrl(){
            return url;
        }

        public String getExtra(){
            return extra;
        }

        public int getStart(){
            return start;
        }

        public ExpTextViewLinkType getType(){
            return type;
        }

        public String getText(){
            return text;
        }

        public void setEnd(int end){
            this.end = end;
        }

        public void setUrl(String url){
            this.url = url;
        }

        public void setExtra(String str){
            this.extra = str;
        }

        public void setStart(int start){
            this.start = start;
        }

        public void setType(ExpTextViewLinkType type){
            this.type = type;
        }

        public void setText(String str){
            this.text = str;
        }

    }

}
