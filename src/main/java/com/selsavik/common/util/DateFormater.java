/*
 * Converts between date strings and java.sql.Date values: two methods parse with SimpleDateFormat,
 * parseToString fills a pattern by hand from Calendar fields, and toDate splits a year-month-day
 * string into a midnight date.
 */
package com.selsavik.common.util;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.StringTokenizer;

public class DateFormater {
	//Indica el formato de fecha por defecto
	private static String DATE_FORMAT = "dd-MM-yyyy";
	 public static Date parseToDate(String pDate) throws ParseException {
		 DateFormat dateFormat =new SimpleDateFormat(DATE_FORMAT);
		 return new Date(dateFormat.parse(pDate).getTime());
	 }
	 public static Date parseToDate(String pDate,String pFormat) throws ParseException {
		 DateFormat dateFormat =new SimpleDateFormat(pFormat);
		 return new Date(dateFormat.parse(pDate).getTime());
	 }	 
	 /**
	  * Each run of 'd', lowercase 'm' and 'y' in pFormat is overwritten by text of the same
	  * length, so indices taken from pFormat stay valid in the buffer; with dd/mm/yy, day 5
	  * becomes 05, Calendar month 2 becomes 03 and the year keeps its last two digits.
	  */
	 public static String parseToString(Date pDate,String pFormat) throws ParseException {
		 StringBuffer newDate_ = new StringBuffer(pFormat);
		 int posD_ = pFormat.indexOf("dd");
		 Calendar cal_ = Calendar.getInstance();
		 cal_.setTime(pDate);
		 String day_= new StringBuffer("").append(cal_.get(Calendar.DAY_OF_MONTH)).toString();
		 if (day_.length()==1){
			 day_= new StringBuffer("0").append(day_).toString();
		 }
		 int intMonth_ = cal_.get(Calendar.MONTH);
		 String month_= new StringBuffer("").append(intMonth_+1).toString();
		 if (month_.length()==1){
			 month_= new StringBuffer("0").append(month_).toString();
		 }
		 String year_= new StringBuffer("").append(cal_.get(Calendar.YEAR)).toString();
		 if (pFormat.indexOf("yyyy")==-1){
			 year_=year_.substring(2,year_.length());
		 }
		 newDate_.replace(pFormat.indexOf("d"),pFormat.lastIndexOf("d")+1,day_ );
    	 newDate_.replace(pFormat.indexOf("m"),pFormat.lastIndexOf("m")+1,month_ );
		 newDate_.replace(pFormat.indexOf("y"),pFormat.lastIndexOf("y")+1,year_ );
		 return newDate_.toString();
	 }
	 
		 /**
		  * Expects year-month-day separated by '-'; fewer than three tokens makes nextToken throw,
		  * and a non-numeric part makes parseInt throw.
		  */
		 public static Date toDate (String pStrDate){
		 	StringTokenizer st_ = new StringTokenizer(pStrDate,"-");
	 	String year_ =st_.nextToken();
	 	String month_ =st_.nextToken();
	 	String day_ =st_.nextToken();
	 	Calendar cal_ = Calendar.getInstance();
	 	cal_.set(Calendar.YEAR,Integer.parseInt(year_));
	 	// Calendar months start at 0, so 3 in the text becomes index 2.
	 	cal_.set(Calendar.MONTH,Integer.parseInt(month_)-1);
	 	cal_.set(Calendar.DAY_OF_MONTH,Integer.parseInt(day_));
	 	// Zeroing the time fields gives midnight in the default time zone instead of the current
	 	// time of day.
	 	cal_.set(Calendar.HOUR_OF_DAY,0);
	 	cal_.set(Calendar.MINUTE,0);
	 	cal_.set(Calendar.SECOND,0);
	 	cal_.set(Calendar.MILLISECOND,0);
	 	return new Date(cal_.getTime().getTime());
	 	 }

}
