package company.coutloot.webapi.response.newHome
