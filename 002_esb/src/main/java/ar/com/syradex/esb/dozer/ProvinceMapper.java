/*
 * Dozer converter between province names and two-digit codes, backed by two static lookup tables
 * that are filled once when the class loads. convert tries the value as a code first and then as a
 * normalised name, so it serves both mapping directions without looking at the classes it is
 * given. An unknown value maps to null. name2CodeConvert and code2NameConvert read the same tables
 * but match exactly.
 */
package ar.com.syradex.esb.dozer;

import java.util.HashMap;
import java.util.Map;

import org.dozer.CustomConverter;

public class ProvinceMapper implements CustomConverter {

	private String parameter;
	
	/**
	 * The two maps are inverses of each other, so a province added to one must also be added to
	 * the other, or conversion will only work in one direction.
	 */
	private static final Map<String,String> name2codeMap;
	private static final Map<String,String> code2nameMap;

	static {
		name2codeMap = new HashMap<String,String>();
		name2codeMap.put("CABA","00");
		name2codeMap.put("BUENOS AIRES","01");
		name2codeMap.put("CATAMARCA","02");
		name2codeMap.put("CORDOBA","03");
		name2codeMap.put("CORRIENTES","04");
		name2codeMap.put("ENTRE RIOS","05");
		name2codeMap.put("JUJUY","06");
		name2codeMap.put("MENDOZA","07");
		name2codeMap.put("LA RIOJA","08");
		name2codeMap.put("SALTA","09");
		name2codeMap.put("SAN JUAN","10");
		name2codeMap.put("SAN LUIS","11");
		name2codeMap.put("SANTA FE","12");
		name2codeMap.put("SANTIAGO DEL ESTERO","13");
		name2codeMap.put("TUCUMAN","14");
		name2codeMap.put("TIERRA DEL FUEGO","24");
		name2codeMap.put("CHACO","16");
		name2codeMap.put("CHUBUT","17");
		name2codeMap.put("FORMOSA","18");
		name2codeMap.put("MISIONES","19");
		name2codeMap.put("NEUQUEN","20");
		name2codeMap.put("LA PAMPA","21");
		name2codeMap.put("RIO NEGRO","22");
		name2codeMap.put("SANTA CRUZ","23");

		code2nameMap = new HashMap<String,String>();
		code2nameMap.put("00","CABA");
		code2nameMap.put("01","BUENOS AIRES");
		code2nameMap.put("02","CATAMARCA");
		code2nameMap.put("03","CORDOBA");
		code2nameMap.put("04","CORRIENTES");
		code2nameMap.put("05","ENTRE RIOS");
		code2nameMap.put("06","JUJUY");
		code2nameMap.put("07","MENDOZA");
		code2nameMap.put("08","LA RIOJA");
		code2nameMap.put("09","SALTA");
		code2nameMap.put("10","SAN JUAN");
		code2nameMap.put("11","SAN LUIS");
		code2nameMap.put("12","SANTA FE");
		code2nameMap.put("13","SANTIAGO DEL ESTERO");
		code2nameMap.put("14","TUCUMAN");
		code2nameMap.put("24","TIERRA DEL FUEGO");
		code2nameMap.put("16","CHACO");
		code2nameMap.put("17","CHUBUT");
		code2nameMap.put("18","FORMOSA");
		code2nameMap.put("19","MISIONES");
		code2nameMap.put("20","NEUQUEN");
		code2nameMap.put("21","LA PAMPA");
		code2nameMap.put("22","RIO NEGRO");
		code2nameMap.put("23","SANTA CRUZ");
		
	}
    
	/**
	 * Exact lookup: unlike convert, this neither trims nor upper-cases the input, so "Salta"
	 * returns null while "SALTA" returns "09".
	 */
	public String name2CodeConvert(String source) {
		return name2codeMap.get(source);
	}

	/**
	 * Returns null for any code that is not in the table, e.g. "99".
	 */
	public String code2NameConvert(String source) {
		return code2nameMap.get(source);
	}
	
    public Object convert(Object existingDestinationFieldValue, Object sourceFieldValue, Class<?> destinationClass, Class<?> sourceClass) {

        // A null source maps to null, so an empty field stays empty.
        if (sourceFieldValue==null) return null;

		// The code check runs first on the raw string, so "07" yields "MENDOZA". Codes are digits
		// and names are letters, so no value can match both tables.
		if (code2nameMap.containsKey(sourceFieldValue.toString())) return code2nameMap.get(sourceFieldValue.toString());
		
		// The name lookup ignores case and surrounding spaces: " cordoba " becomes "CORDOBA" and
		// yields "03".
		if (name2codeMap.containsKey(sourceFieldValue.toString().toUpperCase().trim())) return name2codeMap.get(sourceFieldValue.toString().toUpperCase().trim());

		return null;
		
    }
}
