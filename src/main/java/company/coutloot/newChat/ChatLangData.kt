/*
 * Holds one chat language's code, title, subtitle and initial character.
 */
package company.coutloot.newChat

class ChatLangData(val languageCode:String, val languageTitle:String, val languageSubTitle:String, val languageInitialChar:String){

}
