/*
 * Keeps named running totals in a Hashtable, with integer totals as Long and decimal totals as
 * Double. The inc methods parse text, add it to the stored total and return the text unchanged.
 * The getters store a zero the first time a name is read, and clear drops every total.
 */
package com.selsavik.patterns.dao;

import java.util.Hashtable;

import org.ramm.jwaf.logger.LogWriter;

public abstract class TotalizadorMasterViewBean  extends MasterViewBeanImp
{ 
	/**
	 * Values are Long or Double and the getters cast without checking, so each name must stay with
	 * one kind or a read throws ClassCastException.
	 */
	Hashtable acumuladores = new Hashtable();

	public TotalizadorMasterViewBean()
	{
		super();
		
		this.clear();
	}
	
	public void clear()
	{
		acumuladores = new Hashtable();
	}
	
	public String getTotalValueStr(String pName)
	{
		Long totalValue_ = (Long)acumuladores.get(pName);
		if(totalValue_ == null)
		{
			totalValue_ = new Long(0);
			acumuladores.put(pName, totalValue_);
		}

		return totalValue_.toString();
	}
	
	public double getDoubleTotalValue(String pName)
	{
		Double totalValue_ = (Double)acumuladores.get(pName);
		if(totalValue_ == null)
		{
			totalValue_ = new Double(0);
			acumuladores.put(pName, totalValue_);
		}

		return totalValue_.doubleValue();
	}
	
	public long getTotalValue(String pName)
	{
		Long totalValue_ = (Long)acumuladores.get(pName);
		if(totalValue_ == null)
		{
			totalValue_ = new Long(0);
			acumuladores.put(pName, totalValue_);
		}

		return totalValue_.longValue();
	}
	
	public void setTotalValue(String pName,Object pValue)
	{
		acumuladores.put(pName,pValue);
	}
	
	/**
	 * Null or blank text leaves the total as it is, and unparsable text is logged and ignored. For
	 * example, a total of 5 and " 7 " gives 12. The argument comes back unchanged, so a caller can
	 * print a value while adding it.
	 */
	protected String incTotalizador(String pName,String pValor)
    {
    	long totalValue_ = this.getTotalValue(pName);
		try
		{
			if(pValor != null && !pValor.trim().equals(""))
			{
				long inc_ = Long.parseLong(pValor.trim());
				LogWriter.getLog().log(7,("incTotalizador: total <").concat(String.valueOf(totalValue_)).concat("> + valor <").concat(String.valueOf(inc_)).concat(">"));
				totalValue_ += inc_;
				
				this.setTotalValue(pName,new Long(totalValue_));
			}
		}
		catch(NumberFormatException nexc)
		{
			LogWriter.getLog().log(2,("incTotalizador: exc: valor <").concat(pValor).concat(">"),nexc);
		}
		
		return pValor;
    }
	
	/**
	 * Same steps with Double, so "2.5" on a total of 1.0 gives 3.5; such a total must then be read
	 * with getDoubleTotalValue.
	 */
	protected String incDoubleTotalizador(String pName,String pValor)
    {
    	double totalValue_ = this.getDoubleTotalValue(pName);
		try
		{
			if(pValor != null && !pValor.trim().equals(""))
			{
				double inc_ = Double.parseDouble(pValor.trim());
				totalValue_ += inc_;
				
				this.setTotalValue(pName,new Double(totalValue_));
			}
		}
		catch(NumberFormatException nexc)
		{
			LogWriter.getLog().log(2,("incTotalizador: exc: valor <<").concat(pValor).concat(">>"),nexc);
		}
		
		return pValor;
    }
}
