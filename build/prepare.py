#!/usr/bin/env python3
"""Does for the Maven build what Android's Gradle plugin would: unpacks the AARs onto the class paths,
compiles the resources with Debian's aapt into the R classes and the resource package that Robolectric
loads, and writes the kotlinx.android.synthetic accessors from the layouts.
Usage: prepare.py BUILD_DIR (Maven's ${build.dir})."""
import glob
import os
import re
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(sys.argv[1])
APP = "com.software.camscanner"
OWN_R = ["com.software.base", "com.software.camscanner.self", "com.baidu.ocr.ui"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_NS = "{http://schemas.android.com/apk/res/android}"


def fix_res(res):
    """Rewrites the aapt2-only forms that aapt 1 rejects in the unpacked AAR resources."""
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = re.sub(r"<id name=", '<item type="id" name=', text)
        new = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', new)
        new = re.sub(r'(<attr name="android:[^"]*") format="[^"]*"', r"\1", new)
        if os.path.basename(os.path.dirname(path)).startswith("layout"):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def unpack(aar, classes):
    """Unzips an AAR once and puts its classes (and libs/*.jar) into the given classes folder."""
    name = os.path.basename(aar)[:-4]
    folder = os.path.join(T, "aar-x", name)
    if not os.path.isdir(folder):
        zipfile.ZipFile(aar).extractall(folder)
        fix_res(os.path.join(folder, "res"))
    marker = os.path.join(classes, ".aar", name)
    if not os.path.exists(marker):
        for jar in [os.path.join(folder, "classes.jar")] + glob.glob(os.path.join(folder, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if n != "META-INF/MANIFEST.MF"])
        os.makedirs(os.path.dirname(marker), exist_ok=True)
        open(marker, "w").close()
    return folder


def view_type(tag, element):
    if tag == "view":
        tag = element.get("class", "View")
    if "." in tag:
        return tag
    if tag in ("View", "ViewGroup", "ViewStub", "TextureView", "SurfaceView"):
        return "android.view." + tag
    if tag == "WebView":
        return "android.webkit.WebView"
    if tag == "include":
        return "android.view.View"
    return "android.widget." + tag


def synthetic(out):
    """One package per layout, as the retired kotlin-android-extensions plugin gave them."""
    for layout in sorted(glob.glob(os.path.join(ROOT, "src/main/res/layout*/*.xml"))):
        name = os.path.basename(layout)[:-4]
        ids = {}
        for element in ET.parse(layout).iter():
            ref = element.get(ANDROID_NS + "id", "")
            if "/" in ref and element.tag not in ("fragment", "merge", "requestFocus"):
                ids.setdefault(ref.split("/", 1)[1], view_type(element.tag, element))
        receivers = [("android.app.Activity", "findViewById"), ("android.app.Dialog", "findViewById"),
                     ("androidx.fragment.app.Fragment", "requireView().findViewById")]
        lines = [f"package kotlinx.android.synthetic.main.{name}\n", f"import {APP}.R\n"]
        view_lines = [f"package kotlinx.android.synthetic.main.{name}.view\n", f"import {APP}.R\n"]
        for view_id, kind in ids.items():
            for receiver, call in receivers:
                lines.append(f"val {receiver}.{view_id}: {kind} get() = {call}<{kind}>(R.id.{view_id})")
            view_lines.append(f"val android.view.View.{view_id}: {kind} get() = findViewById<{kind}>(R.id.{view_id})")
        for package, body in ((name, lines), (name + "/view", view_lines)):
            folder = os.path.join(out, "kotlinx/android/synthetic/main", package)
            os.makedirs(folder, exist_ok=True)
            with open(os.path.join(folder, "synthetic.kt"), "w", encoding="utf-8") as f:
                f.write("\n".join(body) + "\n")


def main():
    classes, test_classes = os.path.join(T, "classes"), os.path.join(T, "test-classes")
    main_aars = sorted(glob.glob(os.path.join(T, "aar/main/*.aar")))
    main_names = {os.path.basename(a) for a in main_aars}
    res_dirs, packages = [], list(OWN_R)
    for aar in main_aars:
        folder = unpack(aar, classes)
        res = os.path.join(folder, "res")
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
        r_txt = os.path.join(folder, "R.txt")
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            package = ET.parse(os.path.join(folder, "AndroidManifest.xml")).getroot().get("package")
            if package not in packages:
                packages.append(package)
    for aar in sorted(glob.glob(os.path.join(T, "aar/all/*.aar"))):
        if os.path.basename(aar) not in main_names:
            unpack(aar, test_classes)

    manifest = os.path.join(ROOT, "src/main/AndroidManifest.xml")
    gen = os.path.join(T, "generated-sources/r")
    os.makedirs(gen, exist_ok=True)
    ap = os.path.join(T, "app.ap_")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK,
               "-S", os.path.join(ROOT, "src/main/res")]
    for res in res_dirs:
        command += ["-S", res]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        command += ["-A", assets]
    command += ["-J", gen, "--extra-packages", ":".join(packages), "-F", ap]
    subprocess.run(command, check=True)
    synthetic(os.path.join(T, "generated-sources/synthetic"))

    config = os.path.join(test_classes, "com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={ap}\nandroid_custom_package={APP}\n")


if __name__ == "__main__":
    main()
