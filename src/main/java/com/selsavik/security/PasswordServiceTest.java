/*
 * Encrypts two different strings through the PasswordService singleton, prints the length of the
 * first result and whether the two results are equal, and prints any exception instead of throwing
 * it.
 */
package com.selsavik.security;

public class PasswordServiceTest 
{
    public static void main(String [] args)
    {
    	try
		{
			
			String asic_ = "www.demo-site.example.hola mundo como vamos";
			String enco_ = PasswordService.getInstance().encrypt(asic_);
			
			String asic2_ = "asic2";
			String enco2_ = PasswordService.getInstance().encrypt(asic2_);
			
			System.out.println("encoleng:" + enco_.length());
			
			if (enco_.equals(enco2_))
			{
				System.out.println("Son iguales las cadenas");
			}
			else
			{
				System.out.println("No son iguales las cadenas");
			}
			
		}
		catch (Exception e)
		{
			System.out.println("La excepcion es:" + e);
		}
    }
}
