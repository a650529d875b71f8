#!/usr/bin/env python3
"""Build step run by the pom (generate-sources): puts the AARs' classes on the class path and links the resources.

usage: build_resources.py BUILD_DIR FRAMEWORK_RES_APK

1. Jetifies the AARs that still use android.support (SmartRefreshLayout) with jetifier (tools/Jet.java).
2. Unpacks each AAR's classes.jar and libs/*.jar into BUILD_DIR/classes (on the compile and test class paths).
3. Rewrites each AAR's res/ so that Debian's aapt2 links it against the API 29 framework-res.apk, compiles it,
   src/main/res and stubs/*/res, and links them into BUILD_DIR/res/resources.ap_ with --stable-ids made from the
   committed R.java files, so that every resource keeps the id its R.java gives it.
4. Writes an R class for each library package (not for the committed ones) from the linked symbols and compiles
   it into BUILD_DIR/classes.
The pom empties BUILD_DIR/classes before each build; the work of each step is kept in BUILD_DIR/res-work and redone
only when its inputs change.
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD, FW = os.path.abspath(sys.argv[1]), sys.argv[2]
WORK = os.path.join(BUILD, 'res-work')
CLASSES = os.path.join(BUILD, 'classes')
OWN_R = ['src/main/java/com/ixrazo/xlb/R.java', 'src/main/java/com/quaderel/mvplibrary/R.java',
         'src/main/java/com/quararia/R.java', 'src/main/java/rorbin/q/radarview/R.java']
OWN_PACKAGES = {'com.ixrazo.xlb', 'com.quaderel.mvplibrary', 'com.quararia', 'rorbin.q.radarview'}
MAX_API = 29


def run(cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode != 0:
        sys.exit('failed: %s\n%s%s' % (' '.join(cmd)[:300], r.stdout[-5000:], r.stderr[-5000:]))
    return r.stdout


def tree_hash(*paths):
    h = hashlib.sha1()
    for p in paths:
        for f in sorted(glob.glob(os.path.join(p, '**'), recursive=True)) if os.path.isdir(p) else [p]:
            if os.path.isfile(f):
                st = os.stat(f)
                h.update(('%s %d %d\n' % (f, st.st_size, st.st_mtime_ns)).encode())
    return h.hexdigest()


def up_to_date(stamp, key):
    return os.path.exists(stamp) and open(stamp).read() == key


# ---- 1 + 2: jetify and unpack the AARs ----
def unpack_aars():
    aars = sorted(glob.glob(os.path.join(BUILD, 'aars', '*.aar')))
    os.makedirs(WORK, exist_ok=True)
    stamp, key = os.path.join(WORK, 'aars.stamp'), tree_hash(*aars)
    out = os.path.join(WORK, 'aars')
    if not (up_to_date(stamp, key) and os.path.isdir(os.path.join(CLASSES, 'androidx'))):
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        jet = [a for a in aars if os.path.basename(a).startswith('refresh-')]
        if jet:
            jars = ':'.join(glob.glob(os.path.join(BUILD, 'jetifier', '*.jar')))
            pairs = []
            for a in jet:
                pairs += [a, os.path.join(out, os.path.basename(a))]
            run(['java', '-cp', jars, os.path.join(ROOT, 'tools', 'Jet.java')] + pairs)
        os.makedirs(CLASSES, exist_ok=True)
        for a in aars:
            src = os.path.join(out, os.path.basename(a)) if a in jet else a
            d = os.path.join(out, os.path.basename(a)[:-4])
            with zipfile.ZipFile(src) as z:
                z.extractall(d)
            for j in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
                if os.path.exists(j):
                    with zipfile.ZipFile(j) as z:
                        for n in z.namelist():
                            if n.endswith('.kotlin_module'):   # two AARs may name theirs alike (core_release)
                                dst = os.path.join(CLASSES, 'META-INF', os.path.basename(d) + '-' + os.path.basename(n))
                                os.makedirs(os.path.dirname(dst), exist_ok=True)
                                open(dst, 'wb').write(z.read(n))
                            elif not re.match(r'META-INF/(MANIFEST\.MF|[^/]+\.(SF|RSA|DSA))$', n):
                                z.extract(n, CLASSES)
        open(stamp, 'w').write(key)
    libs = []
    for d in sorted(glob.glob(os.path.join(out, '*'))):
        if not os.path.isdir(d):
            continue
        m = os.path.join(d, 'AndroidManifest.xml')
        pkg = re.search(r'package="([^"]+)"', open(m).read()).group(1) if os.path.exists(m) else None
        res = os.path.join(d, 'res')
        rtxt = os.path.join(d, 'R.txt')
        libs.append((os.path.basename(d), pkg, res if os.path.isdir(res) and os.listdir(res) else None,
                     rtxt if os.path.exists(rtxt) else None))
    return libs


# ---- 3: rewrite library res for aapt2 10 / API 29 (drop what API 29 lacks, expand <macro>) ----
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def sanitize(dirs, out_root, fw_attrs):
    macros = {}
    for d in dirs:
        for sub in os.listdir(d):
            if sub.startswith('values'):
                for f in glob.glob(os.path.join(d, sub, '*.xml')):
                    for m in MACRO.finditer(open(f, encoding='utf-8').read()):
                        macros[m.group(1)] = m.group(2).strip()

    def expand(s):
        for _ in range(5):
            n = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
            if n == s:
                return s
            s = n
        return s

    def fw_attr(m):
        name = re.search(r'name="android:([A-Za-z0-9_]+)"', m.group(2)).group(1)
        return m.group(1) + '<attr name="android:%s"/>' % name if name in fw_attrs else ''

    def values(s):
        s = MACRO.sub('', s)
        s = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>',
                   r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        s = re.sub(r'(\s*)(<attr\b[^>]*name="android:[^"]+"[^>]*/>)', fw_attr, s)
        s = re.sub(r'\s*<item\s+name="android:([A-Za-z0-9_]+)"[^>]*>.*?</item>',
                   lambda m: m.group(0) if m.group(1) in fw_attrs else '', s, flags=re.S)
        return expand(s)

    def other(s):
        s = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"', lambda m: m.group(0) if m.group(1) in fw_attrs else '', s)
        return expand(s)

    for i, d in enumerate(dirs):
        od = os.path.join(out_root, str(i))
        shutil.rmtree(od, ignore_errors=True)
        for sub in sorted(os.listdir(d)):
            v = re.search(r'-v(\d+)(?=$|-)', sub)
            if v and int(v.group(1)) > MAX_API:
                continue
            os.makedirs(os.path.join(od, sub), exist_ok=True)
            for f in os.listdir(os.path.join(d, sub)):
                src, dst = os.path.join(d, sub, f), os.path.join(od, sub, f)
                if f.endswith('.xml'):
                    s = open(src, encoding='utf-8').read()
                    open(dst, 'w', encoding='utf-8').write(values(s) if sub.startswith('values') else other(s))
                else:
                    shutil.copyfile(src, dst)


def compile_res(d, out_zip):
    key = tree_hash(d)
    stamp = out_zip + '.stamp'
    if not (up_to_date(stamp, key) and os.path.exists(out_zip)):
        run(['aapt2', 'compile', '--dir', d, '-o', out_zip])
        open(stamp, 'w').write(key)
    return out_zip


def stable_ids(path):
    """aapt2 --stable-ids lines from the committed R.java files; the same name must have the same id in each."""
    ids = {}
    for f in OWN_R:
        typ = None
        for line in open(os.path.join(ROOT, f), encoding='utf-8'):
            c = re.search(r'static final class (\w+)', line)
            typ = c.group(1) if c else typ
            m = re.search(r'public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
            if m and typ != 'styleable':
                name, val = '%s/%s' % (typ, m.group(1)), int(m.group(2), 0)
                if ids.setdefault(name, val) != val:
                    sys.exit('R.java files disagree on %s' % name)
    with open(path, 'w') as o:
        for name, val in sorted(ids.items()):
            o.write('com.ixrazo.xlb:%s = 0x%08x\n' % (name, val))


def link(libs):
    fw_txt = os.path.join(WORK, 'fw-attrs.txt')
    if not os.path.exists(fw_txt):
        out = run(['aapt', 'd', 'resources', FW])
        open(fw_txt, 'w').write('\n'.join(sorted(set(re.findall(r'spec resource 0x01[0-9a-f]+ android:attr/(\w+)', out)))))
    fw_attrs = set(open(fw_txt).read().split())
    lib_res = [r for _, _, r, _ in libs if r]
    stamp, key = os.path.join(WORK, 'san.stamp'), tree_hash(*lib_res)
    san_root = os.path.join(WORK, 'san')
    if not up_to_date(stamp, key):
        shutil.rmtree(san_root, ignore_errors=True)
        sanitize(lib_res, san_root, fw_attrs)
        open(stamp, 'w').write(key)
    flats = os.path.join(WORK, 'flat')
    os.makedirs(flats, exist_ok=True)
    zips = [compile_res(os.path.join(san_root, str(i)), os.path.join(flats, 'lib%d.zip' % i)) for i in range(len(lib_res))]
    stubs = []
    for m in sorted(glob.glob(os.path.join(ROOT, 'stubs', '*', 'AndroidManifest.xml'))):
        d = os.path.dirname(m)
        pkg = re.search(r'package="([^"]+)"', open(m).read()).group(1)
        if os.path.isdir(os.path.join(d, 'res')):
            zips.append(compile_res(os.path.join(d, 'res'), os.path.join(flats, 'stub-%s.zip' % os.path.basename(d))))
        stubs.append(pkg)
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    if os.path.isdir(app_res):
        zips.append(compile_res(app_res, os.path.join(flats, 'app.zip')))
    ids = os.path.join(WORK, 'stable-ids.txt')
    stable_ids(ids)
    res_out = os.path.join(BUILD, 'res')
    os.makedirs(res_out, exist_ok=True)
    cmd = ['aapt2', 'link', '-o', os.path.join(res_out, 'resources.ap_'), '-I', FW,
           '--manifest', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), '--stable-ids', ids,
           '--auto-add-overlay', '--no-version-vectors', '--warn-manifest-validation', '--output-text-symbols', os.path.join(res_out, 'R.txt')]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets, '-0', 'aac', '-0', 'br']
    for z in zips:
        cmd += ['-R', z]
    run(cmd)
    return os.path.join(res_out, 'R.txt'), stubs


# ---- 4: R classes for the library packages ----
def write_r(rtxt, libs, stub_packages):
    table = {}
    for line in open(rtxt):
        m = re.match(r'(int(?:\[\])?) (\w+) (\w+) (.*)', line.strip())
        if m:
            table[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    wanted = {}
    for _, pkg, _, lib_rtxt in libs:
        if pkg and lib_rtxt and pkg not in OWN_PACKAGES:
            names = wanted.setdefault(pkg, set())
            for line in open(lib_rtxt):
                p = line.split()
                if len(p) >= 3:
                    names.add((p[1], p[2]))
    for pkg in stub_packages:
        wanted[pkg] = set(table)
    key = hashlib.sha1((open(rtxt).read() + repr(sorted((k, sorted(v)) for k, v in wanted.items()))).encode()).hexdigest()
    stamp, out = os.path.join(WORK, 'rclasses.stamp'), os.path.join(WORK, 'r-classes')
    if up_to_date(stamp, key) and os.path.isdir(out):
        shutil.copytree(out, CLASSES, dirs_exist_ok=True)
        return
    gen = os.path.join(WORK, 'r-src')
    shutil.rmtree(gen, ignore_errors=True)
    files = []
    for pkg, names in sorted(wanted.items()):
        by_type = {}
        for typ, name in sorted(names):
            if (typ, name) in table:
                kind, val = table[(typ, name)]
            elif typ == 'styleable' and '_android_' in name and (typ, name.replace('_android_', '_')) in table:
                kind, val = table[(typ, name.replace('_android_', '_'))]   # attr dropped for API 29 (e.g. lStar)
            else:
                continue
            if kind == 'int[]':
                val = 'new int[] ' + val
            by_type.setdefault(typ, []).append('    public static %s %s = %s;' % (kind, name, val))
        body = ''.join('  public static final class %s {\n%s\n  }\n' % (t, '\n'.join(v)) for t, v in sorted(by_type.items()))
        d = os.path.join(gen, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        f = os.path.join(d, 'R.java')
        open(f, 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (pkg, body))
        files.append(f)
    with open(os.path.join(WORK, 'r-files.txt'), 'w') as o:
        o.write('\n'.join(files))
    shutil.rmtree(out, ignore_errors=True)
    run(['javac', '-nowarn', '--release', '17', '-implicit:none', '-d', out, '@' + os.path.join(WORK, 'r-files.txt')])
    shutil.copytree(out, CLASSES, dirs_exist_ok=True)
    open(stamp, 'w').write(key)


libs = unpack_aars()
rtxt, stub_packages = link(libs)
write_r(rtxt, libs, stub_packages)
