/*
 * JUnit tests that run DBLogAccessBean against a live database. One test inserts a row and expects
 * a count of one. The other inserts a row, then scans the rows from select() for its description
 * and checks the date string and type.
 */
package com.selsavik.log.db;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Iterator;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * Writes a real row, so the "visaweb" connection must be reachable.
 */
public class DBLogAccessBeanTest extends TestCase {
    public DBLogAccessBeanTest(String name) {
        super(name);
    }
	public void testInsert() 
	{
		DBLogAccessBean logBean_ = new DBLogAccessBean();
		Timestamp ts1_ = new Timestamp(new Date().getTime());
		// The date column is the epoch millisecond count as decimal text, e.g. 1500 ms becomes
		// "1500".
		String fecha_ = new StringBuffer("").append(ts1_.getTime()).toString();
		String prueba_ = "Esta es otra prueba";
		// Checks that the millisecond string parses back to the same instant.
		Timestamp ts2_ = new Timestamp(Long.parseLong(fecha_));
		Assert.assertEquals(ts1_.getTime(),ts2_.getTime());
		// Row values go in this order: date string, type id, description bytes.
		Object[] array_ = {fecha_,new Integer(1),prueba_.getBytes()};
		Integer res_ = logBean_.insert(array_);
		// Expects exactly one inserted row.
		Assert.assertEquals(new Integer(1),res_);
	}
	public void testSelect() 
	{
		DBLogAccessBean logBean_ = new DBLogAccessBean();
		String fecha_ = String.valueOf(new Date().getTime());
		Object[] array_ = {fecha_,new Integer(4),"Prueba de lectura".getBytes()};
		logBean_.insert(array_);
		LogLine found_ = null;
		for (Iterator rows_ = logBean_.select().iterator(); rows_.hasNext();)
		{
			LogLine line_ = (LogLine) rows_.next();
			// Descriptions come back as bytes and are decoded with the platform charset. If
			// several rows match, the last one iterated is kept.
			if (new String(line_.getDescrip()).equals("Prueba de lectura"))
			{
				found_ = line_;
			}
		}
		// If no row matched, found_ is null and this throws NullPointerException instead of
		// failing an assertion.
		Assert.assertEquals(fecha_,found_.getFecha());
		Assert.assertEquals(new Integer(4),found_.getIdTipo());
	}
}
