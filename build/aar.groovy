// Runs inside Maven (gmavenplus, phase generate-sources). Bindings: project, log.
// 1. unpack every resolved AAR (Maven resolution order) to target/aar/<groupId>/<artifactId>/
// 2. expand its classes.jar and libs/*.jar into target/classes (test-scope AARs: target/test-classes);
//    kotlinc must therefore not write to target/classes (see pom.xml)
// 3. aapt (v1): app res first, then every AAR's res; R.java for the app package, and for every AAR package
//    an R.java holding the symbols of that AAR's R.txt;
//    resources.ap_ for Robolectric's binary resource mode
// 4. write com/android/tools/test_config.properties (Robolectric's build-system API) into target/test-classes
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

// POM properties, overridable with -Dname=value
def props = new Properties(); props.putAll(project.properties); props.putAll(session.userProperties)
File aarRoot  = new File(props['aar.dir'])
File mainOut  = new File(project.build.outputDirectory)
File testOut  = new File(project.build.testOutputDirectory)
File rDir     = new File(props['r.dir'])
File apk      = new File(props['resource.apk'])
File manifest = new File(props['android.manifest'])
File appRes   = new File(props['android.res.dir'])
File appAssets = new File(project.basedir, 'src/main/assets')
String appPackage = props['app.package']

// entries of classes.jar we do not copy into a classes directory
def keepClassEntry = { String n ->
    !(n == 'META-INF/MANIFEST.MF' || n.startsWith('META-INF/versions/') || n.endsWith('module-info.class')
      || n ==~ /META-INF\/[^\/]+\.(SF|RSA|DSA)/)
}

def copyZipStream = { InputStream raw, File dest, Closure keep ->
    String destPath = dest.canonicalPath + File.separator
    def zin = new ZipInputStream(raw)
    for (def e = zin.nextEntry; e != null; e = zin.nextEntry) {
        if (e.directory || !keep(e.name)) continue
        File f = new File(dest, e.name)
        if (!f.canonicalPath.startsWith(destPath)) throw new IllegalStateException("bad zip entry ${e.name}")
        f.parentFile.mkdirs()
        f.withOutputStream { os -> os << zin }
    }
}

// aapt v1 does not understand some AAPT2-era forms found in AAR values files; rewrite them
// framework-res.apk is API 29: without the framework-extras apk, resource dirs qualified for API 30+
// (which reference newer framework resources) are dropped
int maxSdk = props['android.framework.res.extra'] ? (props['android.compile.sdk'] as int) : 29
def normalizeValues = { File resDir ->
    resDir.eachDir { d ->
        def m = (d.name =~ /-v(\d+)(-|$)/)
        if (m.find() && (m.group(1) as int) > maxSdk) d.deleteDir()
    }
    // AAPT2 <macro name="x">value</macro> + @macro/x references: inline the values
    Map<String, String> macros = [:]
    resDir.eachDirMatch(~/values.*/) { d ->
        d.eachFileMatch(~/.*\.xml/) { File f ->
            (f.getText('UTF-8') =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { all, name, value -> macros[name] = value.trim() }
        }
    }
    if (macros) {
        def expand = { String s -> for (int i = 0; i < 10 && s.contains('@macro/'); i++) s = s.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, name -> macros[name] ?: all }; s }
        resDir.eachFileRecurse { File f ->
            if (!f.name.endsWith('.xml')) return
            String t = f.getText('UTF-8')
            String n = expand(t.replaceAll(/(?s)\s*<macro\s+name="[^"]+"\s*>.*?<\/macro>/, ''))
            if (n != t) f.setText(n, 'UTF-8')
        }
    }
    resDir.eachDirMatch(~/values.*/) { d ->
        d.eachFileMatch(~/.*\.xml/) { File f ->
            String t = f.getText('UTF-8')
            String n = t
                .replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')            // <id name=x/>
                .replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
                .replaceAll(/(<attr\b[^>]*?name="android:[^"]+"[^>]*?)\s+format="[^"]*"/, '$1')      // format on android: attrs
                .replaceAll(/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]+")/, '$1$2')
                .replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*<\/dimen>/,               // fraction dimens
                            '<item name="$1" type="dimen" format="fraction">$2</item>')
            if (n != t) f.setText(n, 'UTF-8')
        }
    }
    // forward references to ids declared later in the same file: aapt v1 needs @+id
    resDir.eachDir { d ->
        if (d.name.startsWith('values')) return
        d.eachFileMatch(~/.*\.xml/) { File f ->
            String t = f.getText('UTF-8')
            String n = t.replace('"@id/', '"@+id/')
            if (n != t) f.setText(n, 'UTF-8')
        }
    }
}

def aars = project.artifacts.findAll { it.type == 'aar' }   // LinkedHashSet: Maven's resolution order
String stamp = aars.collect { "${it.id} ${it.scope} ${it.file.length()} ${it.file.lastModified()}" }.join('\n')

List<File> resDirs = []
List<File> assetDirs = []
Set<String> packages = new TreeSet<>()
Map<String, List<File>> rTxtByPackage = new TreeMap<>()   // library package -> its AARs' R.txt files
// classes are re-expanded only when the AAR set changed (stamp files live in the output directories)
File mainStamp = new File(mainOut, '.aar-classes.stamp'), testStamp = new File(testOut, '.aar-classes.stamp')
boolean mainUpToDate = mainStamp.file && mainStamp.text == stamp && new File(mainOut, '.aar-classes.list').file
boolean testUpToDate = testStamp.file && testStamp.text == stamp && new File(testOut, '.aar-classes.list').file
// a changed AAR set: start from empty output dirs (everything in them is rebuilt later in this build)
if (!mainUpToDate) mainOut.deleteDir()
if (!testUpToDate) testOut.deleteDir()

aars.each { a ->
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}")
    File dirStamp = new File(dir, '.stamp')
    String mine = "v7 ${maxSdk} ${a.id} ${a.file.length()} ${a.file.lastModified()}"   // bump v* when normalizeValues changes
    if (!(dirStamp.file && dirStamp.text == mine)) {
        dir.deleteDir()
        dir.mkdirs()
        copyZipStream(a.file.newInputStream(), dir, { String n -> n != 'classes.jar' })
        File res = new File(dir, 'res')
        if (res.directory) normalizeValues(res)
        dirStamp.text = mine
    }
    boolean testOnly = a.scope == 'test'
    if (!(testOnly ? testUpToDate : mainUpToDate)) {
        File out = testOnly ? testOut : mainOut
        new ZipFile(a.file).withCloseable { zf ->
            zf.entries().findAll { it.name == 'classes.jar' || it.name ==~ /libs\/[^\/]+\.jar/ }.each { je ->
                copyZipStream(zf.getInputStream(je), out, keepClassEntry)
            }
        }
    }
    if (!testOnly) {
        File res = new File(dir, 'res')
        if (res.directory && res.list().length > 0) resDirs << res
        File assets = new File(dir, 'assets')
        if (assets.directory && assets.list().length > 0) assetDirs << assets
        File m = new File(dir, 'AndroidManifest.xml')
        if (m.file) {
            def mm = (m.text =~ /(?s)<manifest\b[^>]*?\bpackage\s*=\s*"([^"]+)"/)
            if (mm.find()) {
                packages << mm.group(1)
                File rTxt = new File(dir, 'R.txt')
                if (rTxt.file) rTxtByPackage.computeIfAbsent(mm.group(1)) { [] } << rTxt
            }
        }
    }
}
// The output directories hold the AAR classes and what the last build compiled: the list of the AAR
// files is kept, and every other file goes before this build compiles (kotlinc reads the directory as
// a class path, and a class from a source since changed or left out would stand beside the new one).
[[mainOut, mainUpToDate], [testOut, testUpToDate]].each { File dir, boolean upToDate ->
    File list = new File(dir, '.aar-classes.list')
    if (!upToDate) {
        dir.mkdirs()
        List<String> files = []
        dir.eachFileRecurse { if (it.file) files << dir.toPath().relativize(it.toPath()).toString() }
        list.text = files.join('\n')
    } else {
        Set<String> keep = new HashSet<>(list.readLines())
        List<File> stale = []
        dir.eachFileRecurse { if (it.file && !it.name.startsWith('.aar-classes') && !keep.contains(dir.toPath().relativize(it.toPath()).toString())) stale << it }
        stale.each { it.delete() }
    }
}
['kotlin-classes', 'kotlin-test-classes'].each { new File(project.build.directory, it).deleteDir() }
if (!mainUpToDate) { mainOut.mkdirs(); mainStamp.text = stamp }
if (!testUpToDate) { testOut.mkdirs(); testStamp.text = stamp }
if (!mainUpToDate || !testUpToDate) log.info("AAR classes expanded: ${aars.count { it.scope != 'test' }} main + ${aars.count { it.scope == 'test' }} test-only AARs")
packages.remove(appPackage)

// aapt only when an input changed
List<File> inputs = [manifest] + (appRes.directory ? [appRes] : []) + (appAssets.directory ? [appAssets] : [])
long newest = aars.collect { it.file.lastModified() }.max() ?: 0L
inputs.each { File f -> if (f.file) newest = Math.max(newest, f.lastModified())
                        else f.eachFileRecurse { newest = Math.max(newest, it.lastModified()) } }
File rStamp = new File(rDir, '.aapt.stamp')
String rKey = [stamp, packages.join(':'), maxSdk, props['android.framework.res.extra'] ?: '', props['r.alias.packages'] ?: ''].join('\n')
if (apk.file && rStamp.file && rStamp.text == rKey && apk.lastModified() >= newest) {
    log.info('aapt: up to date')
} else {
    rDir.deleteDir(); rDir.mkdirs()
    List<String> cmd = [props['aapt.executable'], 'package', '-f', '-m', '--auto-add-overlay',
                        '-M', manifest.path, '-I', props['android.framework.res']]
    // optional extra framework apks (comma-separated), e.g. one that adds API 30+ public attrs
    (props['android.framework.res.extra'] ?: '').split(',').findAll { it.trim() }.each { cmd += ['-I', it.trim()] }
    // aapt v1 knows no "navigation" resource type: the app's navigation graphs go in as xml resources
    // (NavInflater reads any XML resource), and R.navigation names the same ids (below); and it takes
    // no forward references to ids ("@id/x" before x is declared): those become "@+id/x"
    File navDir = new File(appRes, 'navigation')
    File linkedRes = new File(project.build.directory, 'res-linked')
    linkedRes.deleteDir()
    if (appRes.directory) appRes.eachFileRecurse { File f ->
        if (!f.file) return
        String rel = appRes.toPath().relativize(f.toPath()).toString().replaceFirst(/^navigation\//, 'xml/')
        File to = new File(linkedRes, rel)
        to.parentFile.mkdirs()
        if (!f.name.endsWith('.xml')) { to.bytes = f.bytes; return }
        String t = f.getText('UTF-8').replace('@navigation/', '@xml/')
        if (!rel.startsWith('values')) t = t.replace('"@id/', '"@+id/')
        to.setText(t, 'UTF-8')
    }
    ([linkedRes].findAll { it.directory } + resDirs).each { cmd += ['-S', it.path] }
    ([appAssets].findAll { it.directory } + assetDirs).each { cmd += ['-A', it.path] }
    cmd += ['-J', rDir.path, '-F', apk.path]
    cmd += ['--output-text-symbols', rDir.path]   // the app's R.txt: every symbol with its final id
    log.debug(cmd.join(' '))
    def proc = cmd.execute()
    def out = new StringBuilder()
    proc.consumeProcessOutput(out, out)
    int rc = proc.waitFor()
    String text = out.toString()
    if (rc != 0) {
        log.error(text)
        throw new IllegalStateException("aapt failed (exit ${rc})")
    }
    if (navDir.directory) {
        File appRJava = new File(rDir, appPackage.replace('.', '/') + '/R.java')
        String r = appRJava.getText('UTF-8')
        String xmlClass = (r =~ /(?s)public static final class xml \{.*?\n    \}/)[0]
        List<String> navs = navDir.list().findAll { it.endsWith('.xml') }.collect { it[0..-5] }
        String navClass = '    public static final class navigation {\n' + xmlClass.readLines().findAll { l ->
            navs.any { l.contains(" int ${it}=") }
        }.join('\n') + '\n    }\n'
        appRJava.setText(r.replaceFirst(/(?m)^}\s*$/, java.util.regex.Matcher.quoteReplacement(navClass + '}')), 'UTF-8')
    }
    // R.java per library package with only the symbols its R.txt declares (ids from the app's R.txt),
    // like the Android Gradle plugin; aapt's --extra-packages would copy the full app R into each
    Map<String, String> appSymbols = [:]
    new File(rDir, 'R.txt').eachLine { l ->
        def f = l.split(' ', 4)
        if (f.length == 4) appSymbols["${f[1]} ${f[2]}".toString()] = l
    }
    int skipped = 0
    // packages whose R the app's code reads app resources through (decompiler aliases such as
    // butterknife.R.id.title): a full copy of the app's R, in place of the library's own
    List<String> aliases = (props['r.alias.packages'] ?: '').split(',')*.trim().findAll { it }
    String appR = new File(rDir, appPackage.replace('.', '/') + '/R.java').getText('UTF-8')
    aliases.each { String pkg ->
        File rJava = new File(rDir, pkg.replace('.', '/') + '/R.java')
        rJava.parentFile.mkdirs()
        rJava.setText(appR.replaceFirst(/(?m)^package\s+[\w.]+;/, "package ${pkg};"), 'UTF-8')
    }
    rTxtByPackage.each { String pkg, List<File> rTxts ->
        if (pkg in aliases) return
        Map<String, List<String>> byType = new TreeMap<>()
        Set<String> seen = new HashSet<>()
        rTxts.each { File rTxt -> rTxt.eachLine { l ->
            def f = l.split(' ', 4)
            if (f.length < 4) return
            String key = "${f[1]} ${f[2]}".toString()
            if (!seen.add(key)) return
            String app = appSymbols[key]
            if (app == null) { skipped++; return }
            def a = app.split(' ', 4)
            String decl = a[0] == 'int[]' ? "public static final int[] ${a[2]} = ${a[3]};" : "public static final int ${a[2]} = ${a[3]};"
            byType.computeIfAbsent(a[1]) { [] } << decl
        } }
        File rJava = new File(rDir, pkg.replace('.', '/') + '/R.java')
        rJava.parentFile.mkdirs()
        rJava.withWriter('UTF-8') { w ->
            w << "package ${pkg};\n\npublic final class R {\n  private R() {}\n"
            byType.each { type, decls -> w << "  public static final class ${type} {\n    private ${type}() {}\n"; decls.each { w << "    ${it}\n" }; w << "  }\n" }
            w << "}\n"
        }
    }
    int warnings = text.readLines().count { it.contains('warning') || it.contains(' W ') }
    log.info("aapt: ${resDirs.size()} AAR res dirs, R for ${appPackage} + ${rTxtByPackage.size()} library packages " +
             "(${skipped} library R.txt symbols not in the app), ${warnings} warning lines")
    rStamp.text = rKey
}

// Robolectric (binary resources) finds app manifest + resources through this file on the test classpath
File cfg = new File(testOut, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${manifest.absolutePath}\n" +
           "android_resource_apk=${apk.absolutePath}\n" +
           "android_custom_package=${appPackage}\n"
