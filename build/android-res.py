#!/usr/bin/env python3
"""Android side of the Maven build (run by exec-maven-plugin at generate-sources).

Unpacks the AAR dependencies' classes into target/classes (test-only ones into target/test-classes),
compiles src/main/res with the libraries' res by Debian's aapt 1 into target/android/resources.ap_,
writes R for the app package and for each library package whose code reads its R, and writes
Robolectric's test config. Argument: the path of the android-all jar (for the framework's newer ids).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

APP = 'com.dorvaria.quan.videowzproject'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
X, AND, GEN = f'{T}/aar-x', f'{T}/android', f'{T}/generated-sources/r'


def run(*cmd, **kw):
    return subprocess.run(cmd, check=True, capture_output=True, text=True, **kw).stdout


def unpack_classes(jar, out):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('.class') and not n.endswith('module-info.class') or n.endswith('.kotlin_module'):
                z.extract(n, out)


def fix_res(src, dst):
    """Rewrites AAR res (written for aapt2) so that aapt 1 accepts it, keeping its meaning."""
    macros = {}
    for f in glob.glob(f'{src}/values*/*.xml'):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value.strip()
    for f in glob.glob(f'{src}/*/*'):
        rel = os.path.relpath(f, src)
        os.makedirs(os.path.dirname(f'{dst}/{rel}'), exist_ok=True)
        if not f.endswith('.xml'):
            shutil.copy(f, f'{dst}/{rel}')
            continue
        s = open(f, encoding='utf-8').read()
        s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
        s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
        if rel.startswith('values'):
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', s)
            s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', s)
            s = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>',
                       r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        else:
            s = s.replace('"@id/', '"@+id/')
        open(f'{dst}/{rel}', 'w', encoding='utf-8').write(s)


def framework_extension(android_all):
    """A tiny package 'android' declaring the attrs and colours newer than framework-res.apk (API 29),
    with their real ids, so that aapt 1 can link library res written for newer APIs."""
    have = set(re.findall(r'android:(\w+/\w+):', run('aapt', 'dump', 'resources', FRAMEWORK)))
    out = run('javap', '-cp', android_all, '-constants', 'android.R$attr', 'android.R$color')
    d = f'{AND}/fwext'
    os.makedirs(f'{d}/res/values', exist_ok=True)
    lines, kind = [], None
    for line in out.splitlines():
        m = re.search(r'class android\.R\$(\w+)', line)
        if m:
            kind = m.group(1)
        m = re.search(r'static final int (\w+) = (\d+);', line)
        if m and f'{kind}/{m.group(1)}' not in have:
            name, rid = m.group(1), int(m.group(2))
            if kind == 'attr':
                lines.append(f'<attr name="{name}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>')
            else:
                lines.append(f'<color name="{name}">#000000</color>')
            lines.append(f'<public type="{kind}" name="{name}" id="0x{rid:08x}"/>')
    open(f'{d}/res/values/values.xml', 'w').write('<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
    open(f'{d}/AndroidManifest.xml', 'w').write('<manifest package="android"/>\n')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', f'{d}/AndroidManifest.xml', '-S', f'{d}/res',
                    '-F', f'{AND}/fwext.apk'], check=True, capture_output=True)
    return f'{AND}/fwext.apk'


def main():
    for d in (X, AND, GEN):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    res_dirs, packages = [], set()
    for scope, out in (('aar', f'{T}/classes'), ('aar-test', f'{T}/test-classes')):
        for aar in sorted(glob.glob(f'{T}/{scope}/*.aar')):
            d = f'{X}/{os.path.basename(aar)[:-4]}'
            zipfile.ZipFile(aar).extractall(d)
            for jar in [f'{d}/classes.jar'] + glob.glob(f'{d}/libs/*.jar'):
                if os.path.exists(jar):
                    unpack_classes(jar, out)
            if scope != 'aar':
                continue
            has_res = bool(glob.glob(f'{d}/res/*/*'))
            if has_res:
                fix_res(f'{d}/res', f'{d}/res-aapt1')
                res_dirs.append(f'{d}/res-aapt1')
            rtxt = f'{d}/R.txt'
            if has_res or (os.path.exists(rtxt) and os.path.getsize(rtxt)):
                packages.add(re.search(r'package="([^"]+)"', open(f'{d}/AndroidManifest.xml').read()).group(1))
    manifest = f'{ROOT}/src/main/AndroidManifest.xml'
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-S', f'{ROOT}/src/main/res']
    for r in res_dirs:
        cmd += ['-S', r]
    cmd += ['-I', FRAMEWORK, '-I', framework_extension(sys.argv[1]), '-J', GEN, '-F', f'{AND}/resources.ap_']
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode:
        sys.exit('aapt failed:\n' + p.stderr[-6000:])
    # The app's R keeps its nested classes open, so that each library's R can share its ids.
    r_java = f'{GEN}/{APP.replace(".", "/")}/R.java'
    s = open(r_java, encoding='utf-8').read().replace('public static final class', 'public static class')
    open(r_java, 'w', encoding='utf-8').write(s)
    kinds = re.findall(r'public static class (\w+)', s)
    for pkg in packages - {APP}:
        os.makedirs(f'{GEN}/{pkg.replace(".", "/")}', exist_ok=True)
        body = ''.join(f'    public static final class {k} extends {APP}.R.{k} {{}}\n' for k in kinds)
        open(f'{GEN}/{pkg.replace(".", "/")}/R.java', 'w').write(f'package {pkg};\n\npublic final class R {{\n{body}}}\n')
    os.makedirs(f'{AND}/assets', exist_ok=True)
    cfg = f'{T}/test-classes/com/android/tools'
    os.makedirs(cfg, exist_ok=True)
    open(f'{cfg}/test_config.properties', 'w').write(
        f'android_merged_manifest={manifest}\nandroid_merged_assets={AND}/assets\n'
        f'android_resource_apk={AND}/resources.ap_\nandroid_custom_package={APP}\n')


main()
